package net.minecraft.world.item;

/** Stand-in for the host's HoeItem: a hoe of a tier, lasting as many uses as the tier gives. */
public class HoeItem extends Item {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}

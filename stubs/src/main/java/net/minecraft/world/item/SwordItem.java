package net.minecraft.world.item;

/** Stand-in for the host's SwordItem: a sword of a tier, lasting as many uses as the tier gives. */
public class SwordItem extends Item {
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}

package net.minecraft.world.item;

/** Stand-in for the host's AxeItem: an axe of a tier, lasting as many uses as the tier gives. */
public class AxeItem extends Item {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}

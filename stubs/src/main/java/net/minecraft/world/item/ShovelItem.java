package net.minecraft.world.item;

/** Stand-in for the host's ShovelItem: a shovel of a tier, lasting as many uses as the tier gives. */
public class ShovelItem extends Item {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}

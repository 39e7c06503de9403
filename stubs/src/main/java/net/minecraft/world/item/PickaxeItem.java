package net.minecraft.world.item;

/** Stand-in for the host's PickaxeItem: a pickaxe of a tier, lasting as many uses as the tier gives. */
public class PickaxeItem extends Item {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}

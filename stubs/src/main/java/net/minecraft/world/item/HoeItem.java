package net.minecraft.world.item;

/** Stand-in for the host's HoeItem: a hoe of a tier with its attack damage and speed modifiers. */
public class HoeItem extends Item {
    private final Tier tier;
    private final float attackDamage;
    private final float attackSpeed;

    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.tier = tier;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    /** The tier. */
    public Tier getTier() {
        return tier;
    }

    /** The attack damage added by the tool, before the tier's bonus. */
    public float getAttackDamage() {
        return attackDamage;
    }

    /** The attack speed modifier. */
    public float getAttackSpeed() {
        return attackSpeed;
    }
}

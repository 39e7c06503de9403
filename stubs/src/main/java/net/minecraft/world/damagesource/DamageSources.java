package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the host's DamageSources: makes the damage sources entities use. */
public class DamageSources {
    /** The one set of sources (no level differs from another here). */
    public static final DamageSources INSTANCE = new DamageSources();

    private final DamageSource shared = new DamageSource(DamageTypes.key("m_268989_"));

    private final DamageSource fall = new DamageSource(DamageTypes.key("fall"));

    /** Landing after a fall. */
    public DamageSource fall() {
        return fall;
    }

    /** A hit by a mob. */
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(DamageTypes.key("m_269333_"), mob, mob);
    }

    /** A hit by a player. */
    public DamageSource m_269075_(net.minecraft.world.entity.player.Player player) {
        return new DamageSource(DamageTypes.key("m_269075_"), player, player);
    }

    /** An explosion caused by the entity (or by nothing); a player's explosion has its own type. */
    public DamageSource explosion(@org.jetbrains.annotations.Nullable net.minecraft.world.entity.Entity source) {
        boolean byPlayer = source instanceof net.minecraft.world.entity.player.Player;
        return new DamageSource(byPlayer ? DamageTypes.f_268448_ : DamageTypes.f_268565_, source, source);
    }

    /** The one shared source this method gives; an entity can tell it apart by ==. */
    public DamageSource m_268989_() {
        return shared;
    }
}

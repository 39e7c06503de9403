package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the host's MobEffectInstance: an effect on an entity, with time left and amplifier. */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Ticks left. */
    public int m_19557_() {
        return duration;
    }

    public boolean ambient() {
        return ambient;
    }

    public boolean visible() {
        return visible;
    }

    /**
     * One tick on the entity: the effect acts when it chooses this remaining duration, then the
     * time left drops by one. Returns whether the effect still lasts.
     */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) {
                effect.m_6742_(entity, amplifier);
            }
            duration--;
        }
        return duration > 0;
    }
}

package net.minecraft.world.effect;

/** Stand-in for the host's MobEffects: the vanilla effects the mod gives. */
public class MobEffects {
    public static final MobEffect f_216964_ = new MobEffect(MobEffectCategory.HARMFUL, 0);
}

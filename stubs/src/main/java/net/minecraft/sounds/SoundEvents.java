/*
 * Holds vanilla sound events as constants built by vanilla, which gives each the minecraft
 * namespace with its own field name as the path. In this stub a sound's id is therefore that field
 * name, not the sound's id in the game, and no sound is registered.
 */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the host's SoundEvents: vanilla sounds, plain instances named by their field. */
public class SoundEvents {
    public static final SoundEvent f_11668_ = vanilla("f_11668_");
    public static final SoundEvent f_11678_ = vanilla("f_11678_");
    public static final SoundEvent f_11679_ = vanilla("f_11679_");
    public static final SoundEvent f_11688_ = vanilla("f_11688_");
    public static final SoundEvent f_11754_ = vanilla("f_11754_");
    public static final SoundEvent f_11778_ = vanilla("f_11778_");
    public static final SoundEvent f_11785_ = vanilla("f_11785_");
    public static final SoundEvent f_11837_ = vanilla("f_11837_");
    public static final SoundEvent f_11841_ = vanilla("f_11841_");
    public static final SoundEvent f_11842_ = vanilla("f_11842_");
    public static final SoundEvent f_11843_ = vanilla("f_11843_");
    public static final SoundEvent f_11847_ = vanilla("f_11847_");
    public static final SoundEvent f_11872_ = vanilla("f_11872_");
    public static final SoundEvent f_11873_ = vanilla("f_11873_");
    public static final SoundEvent f_11913_ = vanilla("f_11913_");
    public static final SoundEvent f_12001_ = vanilla("f_12001_");
    public static final SoundEvent f_12016_ = vanilla("f_12016_");
    public static final SoundEvent f_12019_ = vanilla("f_12019_");
    public static final SoundEvent f_12034_ = vanilla("f_12034_");
    public static final SoundEvent f_12088_ = vanilla("f_12088_");
    public static final SoundEvent f_12275_ = vanilla("f_12275_");
    public static final SoundEvent f_12311_ = vanilla("f_12311_");
    public static final SoundEvent f_12312_ = vanilla("f_12312_");
    public static final SoundEvent f_12344_ = vanilla("f_12344_");
    public static final SoundEvent f_12391_ = vanilla("f_12391_");
    public static final SoundEvent f_12423_ = vanilla("f_12423_");
    public static final SoundEvent f_12444_ = vanilla("f_12444_");
    public static final SoundEvent f_12534_ = vanilla("f_12534_");
    public static final SoundEvent f_12535_ = vanilla("f_12535_");
    public static final SoundEvent f_144133_ = vanilla("f_144133_");
    public static final SoundEvent f_144153_ = vanilla("f_144153_");
    public static final SoundEvent f_144181_ = vanilla("f_144181_");
    public static final SoundEvent f_184215_ = vanilla("f_184215_");
    public static final SoundEvent f_184216_ = vanilla("f_184216_");
    public static final SoundEvent f_215771_ = vanilla("f_215771_");
    public static final SoundEvent f_215781_ = vanilla("f_215781_");
    public static final SoundEvent f_283788_ = vanilla("f_283788_");

    private SoundEvents() {
    }

    private static SoundEvent vanilla(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}

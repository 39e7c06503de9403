package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** Stand-in for the host's IntProvider: gives an int each time it is sampled. */
public abstract class IntProvider {
    /** A value drawn from this provider. */
    public abstract int sample(RandomSource random);
}

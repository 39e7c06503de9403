package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;

/** Stand-in for the host's FoliagePlacer: the radius and offset of a tree's leaves. */
public abstract class FoliagePlacer {
    private final IntProvider radius;
    private final IntProvider offset;

    protected FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    /** A radius drawn for one tree. */
    public int radius(RandomSource random) {
        return radius.sample(random);
    }

    /** An offset drawn for one tree. */
    public int offset(RandomSource random) {
        return offset.sample(random);
    }

    /** How many layers of leaves this placer makes. */
    public abstract int height();
}

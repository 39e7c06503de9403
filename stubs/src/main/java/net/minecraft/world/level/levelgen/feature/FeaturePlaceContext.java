package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** Stand-in for the host's FeaturePlaceContext: where and with what a feature is placed. */
public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final ChunkGenerator generator;
    private final RandomSource random;
    private final BlockPos origin;
    private final FC config;

    public FeaturePlaceContext(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin, FC config) {
        this.level = level;
        this.generator = generator;
        this.random = random;
        this.origin = origin;
        this.config = config;
    }

    /** The level placed into. */
    public WorldGenLevel m_159774_() {
        return level;
    }

    /** The position the feature is placed at. */
    public BlockPos m_159777_() {
        return origin;
    }

    /** The random source of this placement. */
    public RandomSource m_225041_() {
        return random;
    }

    /** The chunk generator, if any. */
    public ChunkGenerator generator() {
        return generator;
    }

    /** The feature's configuration. */
    public FC config() {
        return config;
    }
}

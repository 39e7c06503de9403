package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Stand-in for the host's Feature: something placed into the world at one position with its
 * configuration.
 */
public abstract class Feature<FC extends FeatureConfiguration> {
    /** The plain tree: a straight trunk with a blob of leaves. */
    public static final Feature<TreeConfiguration> f_65760_ = new TreeFeature();

    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    /** The codec of this feature's configuration. */
    public Codec<FC> codec() {
        return codec;
    }

    /** Places the feature at the context's origin; false when nothing was placed. */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}

package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

/** Stand-in for the host's NoneFeatureConfiguration: the empty settings of a feature that takes none. */
public class NoneFeatureConfiguration implements FeatureConfiguration {
    /** The one shared empty configuration. */
    public static final NoneFeatureConfiguration f_67737_ = new NoneFeatureConfiguration();

    /** The codec of the empty configuration. */
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() { };

    private NoneFeatureConfiguration() {
    }
}

package net.minecraft.world.level.levelgen.feature.configurations;

/** Stand-in for the host's FeatureConfiguration: the settings a feature is placed with. */
public interface FeatureConfiguration {
}

package net.minecraft.world.level.levelgen.feature.featuresize;

/** Stand-in for the host's FeatureSize: the room a tree needs. */
public abstract class FeatureSize {
}

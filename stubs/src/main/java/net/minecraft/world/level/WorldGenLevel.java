package net.minecraft.world.level;

/** Stand-in for the host's WorldGenLevel: the level features and structures are placed into. */
public interface WorldGenLevel extends ServerLevelAccessor {
}

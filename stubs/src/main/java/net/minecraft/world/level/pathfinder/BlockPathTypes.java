package net.minecraft.world.level.pathfinder;

/** Stand-in for the host's BlockPathTypes: kinds of ground a mob's path may cross (kept, not used). */
public enum BlockPathTypes {
    WATER,
    WATER_BORDER
}

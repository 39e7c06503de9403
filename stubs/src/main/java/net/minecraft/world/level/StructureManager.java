package net.minecraft.world.level;

/** Stand-in for the host's StructureManager: the structure starts of a level (none are kept here). */
public class StructureManager {
}

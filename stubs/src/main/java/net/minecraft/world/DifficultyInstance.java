package net.minecraft.world;

/** Stand-in for the host's DifficultyInstance: the difficulty at a place in a level. */
public class DifficultyInstance {
}

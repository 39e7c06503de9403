package net.minecraft.world.level;

/** Stand-in for the host's LevelReader: a level that can be read. */
public interface LevelReader extends BlockGetter {
}

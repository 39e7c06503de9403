package net.minecraft.world.level.material;

/** Stand-in for the host's PushReaction: what a piston does to a block. */
public enum PushReaction {
    NORMAL,
    DESTROY
}

package net.minecraft.world.entity;

/** Stand-in for the host's Pose: the body pose an entity's size and eye height depend on. */
public enum Pose {
    STANDING
}

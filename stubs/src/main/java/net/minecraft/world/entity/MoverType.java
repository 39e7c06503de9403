package net.minecraft.world.entity;

/** Stand-in for the host's MoverType: what moves an entity. */
public enum MoverType {
    SELF
}

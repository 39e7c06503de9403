package net.minecraft.world.entity;

/** Stand-in for the host's MobSpawnType: why a mob was spawned. */
public enum MobSpawnType {
    TRIGGERED,
    SPAWN_EGG
}

package net.minecraft.world.entity;

/** Stand-in for the host's SpawnGroupData: data shared by mobs spawned together. */
public interface SpawnGroupData {
}

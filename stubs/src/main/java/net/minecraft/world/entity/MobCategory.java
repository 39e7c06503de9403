package net.minecraft.world.entity;

/** Stand-in for the host's MobCategory: the spawn group an entity type belongs to. */
public enum MobCategory {
    MONSTER,
    CREATURE,
    MISC
}

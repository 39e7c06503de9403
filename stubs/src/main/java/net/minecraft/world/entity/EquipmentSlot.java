package net.minecraft.world.entity;

/** Stand-in for the host's EquipmentSlot: the two hands and the four armour slots. */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}

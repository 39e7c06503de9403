package net.minecraft.world.item;

/** Stand-in for the host's Rarity: how rare an item is (the colour of its name). */
public enum Rarity {
    COMMON,
    UNCOMMON,
    EPIC
}

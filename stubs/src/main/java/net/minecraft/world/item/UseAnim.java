package net.minecraft.world.item;

/** Stand-in for the host's UseAnim: the arm animation while an item is held in use. */
public enum UseAnim {
    NONE,
    BOW
}

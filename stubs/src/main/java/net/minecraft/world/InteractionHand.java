package net.minecraft.world;

/** Stand-in for the host's InteractionHand: the hand an item is used with. */
public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}

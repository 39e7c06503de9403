package net.minecraft.world.level.block;

/** Stand-in for the host's RenderShape: how a block is drawn (kept, never drawn). */
public enum RenderShape {
    MODEL,
    ENTITYBLOCK_ANIMATED
}

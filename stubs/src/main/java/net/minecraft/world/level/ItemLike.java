package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Stand-in for the host's ItemLike: anything that stands for an item (items, blocks). */
public interface ItemLike {
    /** The item this stands for. */
    Item m_5456_();
}

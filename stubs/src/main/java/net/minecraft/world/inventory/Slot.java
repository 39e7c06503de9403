package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the host's Slot: one slot of a container as shown in a menu, at a screen position. */
public class Slot {
    /** The container this slot reads and writes. */
    public final Container container;
    /** The slot number inside the container. */
    private final int slot;
    /** The slot number inside the menu, set when the menu adds it. */
    public int index;
    /** Screen position inside the menu's panel. */
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    /** The slot number inside the container. */
    public int getContainerSlot() {
        return slot;
    }

    /** The live stack in this slot. */
    public ItemStack m_7993_() {
        return container.m_8020_(slot);
    }

    /** Whether the slot holds a stack. */
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    /** Puts a stack into the slot. */
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /** Marks the container as changed. */
    public void m_6654_() {
        container.m_6596_();
    }

    /** Whether the stack may be put here; any stack by default. */
    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    /** The most items of this stack the slot holds. */
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(64, stack.m_41741_());
    }

    /** Takes up to amount items out of the slot. */
    public ItemStack remove(int amount) {
        return container.m_7407_(slot, amount);
    }
}

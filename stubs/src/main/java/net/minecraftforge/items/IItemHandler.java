package net.minecraftforge.items;

import org.jetbrains.annotations.NotNull;

import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the host's IItemHandler: a list of item slots. Insert returns what did not fit,
 * extract what was taken; with {@code simulate} nothing changes.
 */
public interface IItemHandler {
    int getSlots();

    @NotNull ItemStack getStackInSlot(int slot);

    @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate);

    @NotNull ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, @NotNull ItemStack stack);
}

package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the host's SlotItemHandler: a menu slot that reads and writes one slot of an
 * {@link IItemHandler} instead of a container.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(index);
    }

    /** Only what the handler accepts in its slot. */
    @Override
    public boolean mayPlace(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(index, stack);
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(itemHandler.getSlotLimit(index), stack.m_41741_());
    }

    @Override
    public ItemStack remove(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }

    /**
     * Puts the stack in the handler's slot, which must be modifiable.
     */
    @Override
    public void m_5852_(ItemStack stack) {
        if (itemHandler instanceof ItemStackHandler modifiable) {
            modifiable.setStackInSlot(index, stack);
        } else {
            throw new IllegalStateException("Slot " + index + " of " + itemHandler + " cannot be set");
        }
        m_6654_();
    }
}

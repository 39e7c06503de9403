package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the host's Inventory: 36 main slots (0-8 the hotbar, with one selected), then 4
 * armour slots (feet to head) and the offhand, 41 slots in all.
 */
public class Inventory implements Container {
    /** Size of the main part, hotbar included. */
    public static final int MAIN_SIZE = 36;

    /** The main slots. */
    public final List<ItemStack> f_35974_ = emptySlots(MAIN_SIZE);
    /** The armour slots, feet first. */
    public final List<ItemStack> armor = emptySlots(4);
    /** The offhand slot. */
    public final List<ItemStack> offhand = emptySlots(1);
    /** The selected hotbar slot, 0 to 8. */
    public int selected;

    private final Player player;
    /** The owner (the host's public field). */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.player = player;
        this.f_35978_ = player;
    }

    private static List<ItemStack> emptySlots(int size) {
        List<ItemStack> slots = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            slots.add(ItemStack.f_41583_);
        }
        return slots;
    }

    public Player player() {
        return player;
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack getSelected() {
        return f_35974_.get(selected);
    }

    /**
     * Puts as much of the stack as fits, first onto matching stacks and then into empty main
     * slots; what is put in leaves the given stack. Returns whether all of it went in.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (int i = 0; i < MAIN_SIZE && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int room = slot.m_41741_() - slot.m_41613_();
                int moved = Math.min(room, stack.m_41613_());
                if (moved > 0) {
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                int moved = Math.min(stack.m_41741_(), stack.m_41613_());
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(moved);
                f_35974_.set(i, placed);
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }

    /** Whether a stack of the same item and tag is anywhere in the inventory. */
    public boolean m_36063_(ItemStack stack) {
        for (int i = 0; i < this.m_6643_(); i++) {
            ItemStack slot = this.m_8020_(i);
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                return true;
            }
        }
        return false;
    }

    /** How many of the item the inventory holds. */
    public int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < this.m_6643_(); i++) {
            ItemStack slot = this.m_8020_(i);
            if (slot.m_41720_() == item) {
                count += slot.m_41613_();
            }
        }
        return count;
    }

    private List<ItemStack> partOf(int index) {
        if (index < MAIN_SIZE) {
            return f_35974_;
        }
        return index < MAIN_SIZE + 4 ? armor : offhand;
    }

    private int indexIn(int index) {
        if (index < MAIN_SIZE) {
            return index;
        }
        return index < MAIN_SIZE + 4 ? index - MAIN_SIZE : index - MAIN_SIZE - 4;
    }

    @Override
    public int m_6643_() {
        return MAIN_SIZE + 4 + 1;
    }

    @Override
    public boolean m_7983_() {
        for (int i = 0; i < this.m_6643_(); i++) {
            if (!this.m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        if (index < 0 || index >= this.m_6643_()) {
            return ItemStack.f_41583_;
        }
        return partOf(index).get(indexIn(index));
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack slot = this.m_8020_(index);
        if (slot.m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = slot.m_41620_(count);
        if (slot.m_41619_()) {
            this.m_6836_(index, ItemStack.f_41583_);
        }
        return taken;
    }

    @Override
    public ItemStack m_8016_(int index) {
        ItemStack slot = this.m_8020_(index);
        this.m_6836_(index, ItemStack.f_41583_);
        return slot;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        if (index >= 0 && index < this.m_6643_()) {
            partOf(index).set(indexIn(index), stack);
        }
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return player == this.player;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < this.m_6643_(); i++) {
            this.m_6836_(i, ItemStack.f_41583_);
        }
    }
}

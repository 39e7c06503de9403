package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's AbstractContainerMenu: slots and data values of a container screen, shift-click moves. */
public abstract class AbstractContainerMenu {
    /** The slots in the order they were added; a slot's index is its place here. */
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    /** The window id the server gave this menu. */
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /** The registered type of this menu. */
    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    /** Adds a slot at the next index and returns it. */
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** Adds every value of the data as a synced data slot. */
    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    /** The value of a data slot, counting across every added ContainerData. */
    public int getData(int id) {
        for (ContainerData data : dataSlots) {
            if (id < data.m_6499_()) {
                return data.m_6413_(id);
            }
            id -= data.m_6499_();
        }
        return 0;
    }

    /** Sets the value of a data slot, as the client does when the server sends it. */
    public void setData(int id, int value) {
        for (ContainerData data : dataSlots) {
            if (id < data.m_6499_()) {
                data.m_8050_(id, value);
                return;
            }
            id -= data.m_6499_();
        }
    }

    /** Copies every data slot value of this (server) menu into the client's menu. */
    public void sendDataTo(AbstractContainerMenu clientMenu) {
        int count = 0;
        for (ContainerData data : dataSlots) {
            count += data.m_6499_();
        }
        for (int id = 0; id < count; id++) {
            clientMenu.setData(id, getData(id));
        }
    }

    /** Shift-click on a slot: moves its stack elsewhere and returns what was there, or empty. */
    public abstract ItemStack m_7648_(Player player, int index);

    /** Whether the player may keep this menu open. */
    public abstract boolean m_6875_(Player player);

    /** Called when the menu closes. */
    public void m_6877_(Player player) {
    }

    /**
     * Moves as much of the stack as fits into the slots from start (inclusive) to end (exclusive),
     * last to first when reverse is set: first onto equal stacks, then into empty slots. The stack
     * shrinks by what was moved; returns whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            int i = reverse ? end - 1 : start;
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int max = Math.min(slot.getMaxStackSize(target), stack.m_41741_());
                    int room = max - target.m_41613_();
                    if (room > 0) {
                        int n = Math.min(room, stack.m_41613_());
                        target.m_41769_(n);
                        stack.m_41774_(n);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.mayPlace(stack)) {
                    int n = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack));
                    slot.m_5852_(stack.m_41620_(n));
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}

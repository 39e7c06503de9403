/*
 * Runs a container menu for a teleporter item that keeps its own two-slot inventory in the item's
 * NBT under TeleporterInventory. The constructor loads that inventory into an ItemStackHandler and
 * then adds 27 inventory slots, 9 hotbar slots and the 2 teleporter slots in that order, which
 * fixes the indexes that shift-click relies on. On close, when the level's f_46443_ flag is false,
 * the handler is written back into the stack. Provider builds the menu from a stack it is given;
 * the buffer constructor rebuilds it from a stack read off the network.
 */
package net.valnerel.Odyssey.teleporter;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.valnerel.Odyssey.menu.ModMenuTypes;

import org.jetbrains.annotations.Nullable;

public class TeleporterMenu extends AbstractContainerMenu {
    /**
     * Resolved when the class is first loaded, so the menu registry must already be filled by
     * then; RegistryObject.get() throws if the entry is not present yet.
     */
    public static MenuType<TeleporterMenu> MENU_TYPE = ModMenuTypes.TELEPORTER_MENU.get();
    private final ItemStackHandler itemHandler;
    private final ItemStack teleporterStack;

    public TeleporterMenu(int containerId, Inventory playerInventory, ItemStack teleporterStack) {
        super(MENU_TYPE, containerId);
        this.teleporterStack = teleporterStack;

        // Two slots, indices 0 and 1, matching the two SlotItemHandler slots added below.
        itemHandler = new ItemStackHandler(2);
        loadItemsFromNBT();

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
        addTeleporterSlots();
    }

    /**
     * Used by the menu type's factory; the stack is read straight from the buffer, so the sender
     * must write an ItemStack at that position.
     */
    public TeleporterMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, extraData.m_130267_());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 form the main grid, because 0 to 8 are the hotbar. For
                // example row 1, column 2 maps to 2+9+9=20 and is drawn at x 48+36=84, y
                // 151+18=169.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 48 + col * 18, 151 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int col = 0; col < 9; ++col) {
            // Hotbar slots 0 to 8 sit at y 209, 22 pixels below the last grid row at 151+2*18=187.
            this.m_38897_(new Slot(playerInventory, col, 48 + col * 18, 209));
        }
    }

    private void addTeleporterSlots() {
        // These become menu slots 36 and 37 because they are added last; the second slot sits 25
        // pixels to the right of the first.
        this.m_38897_(new SlotItemHandler(itemHandler, 0, 48, 111));
        this.m_38897_(new SlotItemHandler(itemHandler, 1, 73, 111));
    }

    // Slots 0-35 are the player's inventory and hotbar, 36-37 the teleporter's own slots
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            // The snapshot taken before the move is what gets returned, so the caller sees what
            // the slot held before the move rather than what is left.
            itemstack = slotStack.m_41777_();
            
            // From a teleporter slot, the stack goes to player slots 0 to 35; from a player slot,
            // it goes to teleporter slots 36 to 37. If the move call returns false, EMPTY comes
            // back at once and the slot update below is skipped.
            if (index >= 36 && index < 38) {
                if (!this.m_38903_(slotStack, 0, 36, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < 36) {
                if (!this.m_38903_(slotStack, 36, 38, false)) {
                    return ItemStack.f_41583_;
                }
            }
            
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return player.m_150109_().m_36063_(teleporterStack);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Saving runs after the superclass close logic, and only when the level's f_46443_ flag is
        // false.
        if (!player.m_9236_().f_46443_) {
            saveItemsToNBT();
        }
    }

    private void loadItemsFromNBT() {
        // Loading is skipped when the stack has no tag or no TeleporterInventory entry, which
        // leaves both handler slots empty, as for a new teleporter.
        if (teleporterStack.m_41782_() && teleporterStack.m_41783_().m_128441_("TeleporterInventory")) {
            itemHandler.deserializeNBT(teleporterStack.m_41783_().m_128469_("TeleporterInventory"));
        }
    }

    private void saveItemsToNBT() {
        if (!teleporterStack.m_41619_()) {
            // Writes the whole handler under TeleporterInventory and replaces whatever that key
            // held, so the next opening's loadItemsFromNBT reads back these contents.
            teleporterStack.m_41784_().m_128365_("TeleporterInventory", itemHandler.serializeNBT());
        }
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    /**
     * Opens the menu with the fixed title "Teleporter". It keeps the stack reference, so the menu
     * it builds loads and saves that same stack object's NBT.
     */
    public static class Provider implements MenuProvider {
        private final ItemStack stack;

        public Provider(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public Component m_5446_() {
            return Component.m_237113_("Teleporter");
        }

        @Nullable
        @Override
        public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
            return new TeleporterMenu(containerId, playerInventory, stack);
        }
    }
}

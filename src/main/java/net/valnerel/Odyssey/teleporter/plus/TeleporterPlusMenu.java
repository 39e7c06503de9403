package net.valnerel.Odyssey.teleporter.plus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.valnerel.Odyssey.menu.ModMenuTypes;

/**
 * Slot order is fixed. Indices 0–1 are the shared handler slots, 2–28 the main inventory and 29–37
 * the hotbar. m_7648_ relies on indices 0–1 being the handler slots, so the handler slots must be
 * added first.
 */
public class TeleporterPlusMenu extends AbstractContainerMenu {
    private final ItemStack teleporterStack;
    private final ItemStackHandler itemHandler;

    // Constructor para cuando se abre desde el cliente (packet-based)
    public TeleporterPlusMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(id, playerInventory, extraData.m_130267_());
    }

    // Constructor principal
    public TeleporterPlusMenu(int id, Inventory playerInventory, ItemStack teleporterStack) {
        super(ModMenuTypes.TELEPORTER_PLUS_MENU.get(), id);
        this.teleporterStack = teleporterStack;
        
        // Inicializar ItemStackHandler con 2 slots para compartir items
        this.itemHandler = new ItemStackHandler(2);
        
        // Cargar items desde NBT del teleporter
        loadItemsFromNBT();
        
        // Añadir slots para items compartidos
        addTeleporterPlusSlots();
        
        // Añadir slots del jugador
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices run 9–35. For example, row 2, col 8 gives 8 + 18 + 9 = 35,
                // drawn at y 184 + 36 = 220.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 23 + col * 18, 184 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int col = 0; col < 9; ++col) {
            // Indices 0–8. The last main row ends at 220 + 18 = 238, so y 242 leaves a 4-pixel
            // gap.
            this.m_38897_(new Slot(playerInventory, col, 23 + col * 18, 242));
        }
    }

    private void addTeleporterPlusSlots() {
        // Slots para compartir items (primera fila)
        this.m_38897_(new SlotItemHandler(itemHandler, 0, 23, 144)); // Slot 1
        this.m_38897_(new SlotItemHandler(itemHandler, 1, 48, 144)); // Slot 2
    }

    /**
     * Contents come only from the "Inventory" tag. Without that tag both slots start empty.
     */
    private void loadItemsFromNBT() {
        if (teleporterStack.m_41782_() && teleporterStack.m_41783_().m_128441_("Inventory")) {
            itemHandler.deserializeNBT(teleporterStack.m_41783_().m_128469_("Inventory"));
        }
    }

    /**
     * Runs only on close, so until then changes exist only in the handler.
     */
    private void saveItemsToNBT() {
        teleporterStack.m_41784_().m_128365_("Inventory", itemHandler.serializeNBT());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        
        // The caller gets a copy of the stack as it was before the move. Returning empty means
        // nothing moved.
        // The opened teleporter itself stays where it is, so the menu keeps the stack it saves to.
        if (slot.m_6657_() && slot.m_7993_() != this.teleporterStack) {
            ItemStack stack = slot.m_7993_();
            itemstack = stack.m_41777_();
            
            // Si el slot es de los items compartidos (índices 0-1), mover al inventario del jugador
            if (index < 2) {
                // Shared slots empty into the player slots, starting from the end. Player slots
                // fill shared slots 0–1 from the front.
                if (!this.m_38903_(stack, 2, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            }
            // Si el slot es del inventario del jugador, mover a los slots compartidos
            else if (!this.m_38903_(stack, 0, 2, false)) {
                return ItemStack.f_41583_;
            }
            
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the teleporter stack is non-empty.
        return !this.teleporterStack.m_41619_();
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Saved after the parent close handling, so the tag reflects the slots as the menu closes.
        saveItemsToNBT();
    }

    public ItemStack getTeleporterStack() {
        return teleporterStack;
    }

    public static class Provider implements MenuProvider {
        private final ItemStack stack;

        public Provider(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public Component m_5446_() {
            return Component.m_237115_("container.odyssey_cnm.teleporter_plus");
        }

        @Override
        public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
            // Every menu opened from this provider shares the same stack reference.
            return new TeleporterPlusMenu(id, inventory, this.stack);
        }
    }
}

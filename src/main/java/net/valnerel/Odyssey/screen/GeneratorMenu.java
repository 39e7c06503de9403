package net.valnerel.Odyssey.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.valnerel.Odyssey.block.entity.GeneratorBlockEntity;
import net.valnerel.Odyssey.menu.ModMenuTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Menu for a generator block. Slots 0-35 are the player's inventory and hotbar, slot 36 the fuel
 * slot of the block entity's item handler. The four data values are the block entity's, in its
 * order: 0 stored energy, 1 capacity, 2 burn ticks left, 3 burn length.
 */
public class GeneratorMenu extends AbstractContainerMenu {
    /**
     * The number of values in the block entity's ContainerData. The client-side copy must have the
     * same size.
     */
    private static final int DATA_COUNT = 4;
    private static final int FUEL_SLOT = 36;

    @Nullable
    private final GeneratorBlockEntity blockEntity;
    private final ContainerData data;

    /**
     * Client-side path: the generator's position is read from the buffer written when the menu was
     * opened, and the values start at zero until the server's values arrive.
     */
    public GeneratorMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, generatorAt(playerInventory, extraData), new SimpleContainerData(DATA_COUNT));
    }

    public GeneratorMenu(int containerId, Inventory playerInventory, @Nullable GeneratorBlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.GENERATOR_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = data;

        // Keep the player slots first and the fuel slot last, because the index ranges in the
        // quick-move method depend on it.
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
        addFuelSlot();

        this.m_38884_(data);
    }

    @Nullable
    private static GeneratorBlockEntity generatorAt(Inventory playerInventory, FriendlyByteBuf extraData) {
        BlockEntity found = playerInventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        return found instanceof GeneratorBlockEntity generator ? generator : null;
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The index col + row * 9 + 9 skips the 9 hotbar entries.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * The fuel slot reads the block entity's item handler, which accepts only citrine. Without one
     * (no block entity, or its capability not yet loaded) a one-slot stand-in handler keeps the
     * slot numbering the same.
     */
    private void addFuelSlot() {
        IItemHandler handler = null;
        if (blockEntity != null) {
            handler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        }
        if (handler == null) {
            handler = new ItemStackHandler(1);
        }
        this.m_38897_(new SlotItemHandler(handler, 0, 80, 35));
    }

    /**
     * The fuel slot empties into the player slots, starting from the end. Player stacks go into the
     * fuel slot, which refuses anything but citrine.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();

            if (index == FUEL_SLOT) {
                if (!this.m_38903_(slotStack, 0, FUEL_SLOT, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < FUEL_SLOT) {
                if (!this.m_38903_(slotStack, FUEL_SLOT, FUEL_SLOT + 1, false)) {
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

    /**
     * Valid while the generator is still in place and the player is within reach of it.
     */
    @Override
    public boolean m_6875_(Player player) {
        return blockEntity != null && Container.m_272074_(blockEntity, player);
    }

    public int getEnergy() {
        return data.m_6413_(0);
    }

    public int getMaxEnergy() {
        return data.m_6413_(1);
    }

    public int getBurnTime() {
        return data.m_6413_(2);
    }

    public int getMaxBurnTime() {
        return data.m_6413_(3);
    }

    public boolean isBurning() {
        return data.m_6413_(2) > 0;
    }

    /**
     * Stored energy scaled to a bar of the given height in pixels. 0 when the capacity is unknown.
     */
    public int getScaledEnergy(int height) {
        int max = getMaxEnergy();
        return max > 0 ? (int) ((long) getEnergy() * height / max) : 0;
    }

    /**
     * Burn ticks left scaled to an indicator of the given height in pixels. 0 when not burning.
     */
    public int getScaledBurn(int height) {
        int max = getMaxBurnTime();
        return max > 0 ? getBurnTime() * height / max : 0;
    }
}

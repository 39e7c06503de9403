/*
 * Turns citrine shard items from a one-slot inventory into stored energy and pushes that energy
 * into the block entity directly above. Each tick, unless level.m_5776_() is true, tick does
 * several things in order: it counts down the current burn, adds energy to the internal buffer,
 * loads the next item once the burn is over and the buffer has room, offers up to 1000 energy
 * upward, and updates the block's LIT property. The inventory and the energy buffer are exposed as
 * Forge capabilities that onLoad creates and invalidateCaps withdraws. ContainerData hands four
 * live values to GeneratorMenu, and burn progress survives saving under six tag keys.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.valnerel.Odyssey.block.custom.GeneratorBlock;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.screen.GeneratorMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GeneratorBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * The buffer size, plus one cap used twice: for each extraction from the buffer and for each
     * upward push in transferEnergyUp.
     */
    private static final int ENERGY_CAPACITY = 10000;
    private static final int ENERGY_TRANSFER = 1000;

    /**
     * For a shard, energyPerTick in tick is 100 / 600 = 0, which is raised to 1. So the 100 units
     * arrive in the first 100 ticks and the other 500 ticks of the burn produce nothing.
     */
    private static final int BURN_TIME_PER_SHARD = 600;
    private static final int TOTAL_ENERGY_PER_SHARD = 100;

    /**
     * The same holds for this item: 800 / 4800 = 0 is raised to 1 per tick, so it produces energy
     * for 800 of its 4800 ticks.
     */
    private static final int BURN_TIME_PER_SHARDS = 4800;
    private static final int TOTAL_ENERGY_PER_SHARDS = 800;

    /**
     * A single slot that accepts only the two citrine items; tick reads from and extracts from
     * slot 0.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return stack.m_150930_(ModItems.CITRINE_SHARD.get()) ||
                    stack.m_150930_(ModItems.CITRINE_SHARDS.get());
        }
    };

    /**
     * Stays empty until onLoad wraps the handler, so before loading getCapability hands out
     * nothing.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    private final GeneratorEnergyStorage energyStorage = new GeneratorEnergyStorage(ENERGY_CAPACITY, ENERGY_TRANSFER);
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    /**
     * Both are set together when fuel is taken. maxBurnTime is the divisor for the per-tick energy
     * rate.
     */
    private int burnTime = 0;
    private int maxBurnTime = 0;

    /**
     * Holds the current item's energy budget and how much of it has been produced. Generation
     * stops once the two are equal, even if burnTime is still running.
     */
    private int totalEnergyToGenerate = 0;
    private int energyGenerated = 0;

    /**
     * The indices are 0 for energy, 1 for capacity, 2 for burn time and 3 for max burn time. The
     * setter ignores index 1, and energy writes go through setEnergy's clamp.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> GeneratorBlockEntity.this.energyStorage.getEnergyStored();
                case 1 -> GeneratorBlockEntity.this.energyStorage.getMaxEnergyStored();
                case 2 -> GeneratorBlockEntity.this.burnTime;
                case 3 -> GeneratorBlockEntity.this.maxBurnTime;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> GeneratorBlockEntity.this.energyStorage.setEnergy(value);
                case 2 -> GeneratorBlockEntity.this.burnTime = value;
                case 3 -> GeneratorBlockEntity.this.maxBurnTime = value;
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public GeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GENERATOR_BE.get(), pos, state);
    }

    /**
     * Items are offered on every side, including a null side. Energy is offered only when asked
     * from UP; the other five faces and null get an empty optional.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        if (cap == ForgeCapabilities.ENERGY) {
            if (side == Direction.UP) {
                return lazyEnergyHandler.cast();
            } else {
                return LazyOptional.empty();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The optionals exist only from load onward; invalidateCaps ends them again.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> energyStorage);
    }

    @Override
    public void invalidateCaps() {
        // Holders of the old optionals learn the handlers are gone, and these optionals stay
        // invalid until onLoad builds new ones.
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Burn progress is saved with the buffer, so after a reload the burn resumes where it
        // stopped. The item itself was already taken from the slot.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("energy", energyStorage.getEnergyStored());
        tag.m_128405_("burn_time", burnTime);
        tag.m_128405_("max_burn_time", maxBurnTime);
        tag.m_128405_("total_energy", totalEnergyToGenerate);
        tag.m_128405_("energy_generated", energyGenerated);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        // The energy value goes through setEnergy, so a saved value outside 0..10000 is clamped.
        energyStorage.setEnergy(tag.m_128451_("energy"));
        burnTime = tag.m_128451_("burn_time");
        maxBurnTime = tag.m_128451_("max_burn_time");
        totalEnergyToGenerate = tag.m_128451_("total_energy");
        energyGenerated = tag.m_128451_("energy_generated");
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) {
            return;
        }

        boolean wasLit = state.m_61143_(GeneratorBlock.LIT);
        boolean shouldBeLit = false;

        // burnTime drops before refuelling is checked, so on the tick a burn reaches 0 the next
        // item can already be loaded.
        if (burnTime > 0) {
            burnTime--;

            if (energyGenerated < totalEnergyToGenerate) {
                // This is integer division. For example, 100 / 600 gives 0, and the next line
                // lifts it to 1.
                int energyPerTick = totalEnergyToGenerate / maxBurnTime;
                if (energyPerTick < 1) energyPerTick = 1;

                // While the buffer is full, burnTime keeps falling but nothing is produced, so
                // that part of the burn yields nothing.
                if (energyStorage.getEnergyStored() < energyStorage.getMaxEnergyStored()) {
                    // Never exceeds what is left of the budget. For example, a budget of 800 with
                    // 799 already produced gives min(1, 1) = 1.
                    int toGenerate = Math.min(energyPerTick, totalEnergyToGenerate - energyGenerated);
                    energyStorage.generateEnergy(toGenerate);
                    energyGenerated += toGenerate;
                }
            }

            shouldBeLit = true;
        }

        // A new item is consumed only when the buffer has room; while the buffer is full, fuel
        // waits in the slot.
        if (burnTime <= 0 && hasSpaceForEnergy()) {
            ItemStack fuelStack = itemHandler.getStackInSlot(0);
            if (!fuelStack.m_41619_() && isCitrine(fuelStack)) {
                // This removes one item. The branches below still test the item type on fuelStack,
                // which was fetched before the extraction.
                itemHandler.extractItem(0, 1, false);

                if (fuelStack.m_150930_(ModItems.CITRINE_SHARD.get())) {
                    burnTime = BURN_TIME_PER_SHARD;
                    maxBurnTime = BURN_TIME_PER_SHARD;
                    totalEnergyToGenerate = TOTAL_ENERGY_PER_SHARD;
                    energyGenerated = 0;
                } else if (fuelStack.m_150930_(ModItems.CITRINE_SHARDS.get())) {
                    burnTime = BURN_TIME_PER_SHARDS;
                    maxBurnTime = BURN_TIME_PER_SHARDS;
                    totalEnergyToGenerate = TOTAL_ENERGY_PER_SHARDS;
                    energyGenerated = 0;
                }

                // The block is lit as soon as fuel is loaded, even when the previous burn ended on
                // this same tick.
                shouldBeLit = true;
                m_6596_();
            }
        }

        // Runs every tick, whether burning or not, so stored energy keeps draining upward after
        // fuel runs out.
        transferEnergyUp(level, pos);

        // The block state is rewritten only when the lit flag actually changes.
        if (wasLit != shouldBeLit) {
            level.m_7731_(pos, state.m_61124_(GeneratorBlock.LIT, shouldBeLit), 3);
        }

        m_6596_();
    }

    private boolean isCitrine(ItemStack stack) {
        return stack.m_150930_(ModItems.CITRINE_SHARD.get()) ||
                stack.m_150930_(ModItems.CITRINE_SHARDS.get());
    }

    private boolean hasSpaceForEnergy() {
        return energyStorage.getEnergyStored() < energyStorage.getMaxEnergyStored();
    }

    /**
     * First simulates an extraction and offers that amount to the neighbour's DOWN-face handler,
     * then removes only what was accepted. For example, with 300 stored and 120 accepted, 180
     * remains and nothing is lost.
     */
    private void transferEnergyUp(Level level, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockEntity blockEntity = level.m_7702_(abovePos);

        if (blockEntity != null) {
            blockEntity.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).ifPresent(handler -> {
                if (handler.canReceive()) {
                    int extracted = energyStorage.extractEnergy(ENERGY_TRANSFER, true);
                    int received = handler.receiveEnergy(extracted, false);
                    energyStorage.extractEnergy(received, false);
                }
            });
        }
    }

    /**
     * Copies every slot into a temporary SimpleContainer and passes it, with this block entity's
     * level and position, to Containers.m_19002_.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.odyssey_cnm.generator");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu receives this block entity and the live data object, so reads through indices 0
        // to 3 see current values.
        return new GeneratorMenu(id, inventory, this, this.data);
    }

    /**
     * A generate-only buffer: receiveEnergy returns 0 and canReceive is false. Energy enters only
     * through generateEnergy and setEnergy, and leaves through extractEnergy.
     */
    private static class GeneratorEnergyStorage implements IEnergyStorage {
        private int energy;
        private final int capacity;
        private final int maxExtract;

        public GeneratorEnergyStorage(int capacity, int maxExtract) {
            this.capacity = capacity;
            this.maxExtract = maxExtract;
        }

        public void generateEnergy(int amount) {
            // Capped at capacity. For example, 9950 + 100 stores 10000 and the extra 50 is
            // discarded.
            this.energy = Math.min(capacity, this.energy + amount);
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            return 0;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // Takes the smallest of the stored energy, the 1000 per-call cap and the request. For
            // example, 2500 stored with 5000 requested gives 1000; when simulating, nothing is
            // removed.
            int energyExtracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
            if (!simulate) {
                this.energy -= energyExtracted;
            }
            return energyExtracted;
        }

        @Override
        public int getEnergyStored() {
            return this.energy;
        }

        @Override
        public int getMaxEnergyStored() {
            return this.capacity;
        }

        @Override
        public boolean canExtract() {
            return true;
        }

        @Override
        public boolean canReceive() {
            return false;
        }

        public void setEnergy(int energy) {
            // Clamped to 0..capacity, so -5 becomes 0 and 20000 becomes 10000.
            this.energy = Math.max(0, Math.min(this.capacity, energy));
        }
    }
}

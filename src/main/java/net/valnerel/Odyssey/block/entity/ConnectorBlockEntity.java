package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Energy relay storing up to 1000 units and moving at most 1000 per call. It accepts energy on
 * every side and each server tick hands it on to the neighbours that can receive.
 */
public class ConnectorBlockEntity extends BlockEntity {
    private static final int ENERGY_CAPACITY = 1000;
    private static final int ENERGY_TRANSFER = 1000;

    private final ConnectorEnergyStorage energyStorage = new ConnectorEnergyStorage();
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public ConnectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CONNECTOR_BE.get(), pos, state);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same storage is given for every side, including a null side.
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handler exists only after onLoad; before that the capability is empty.
        this.lazyEnergyHandler = LazyOptional.of(() -> energyStorage);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128405_("energy", this.energyStorage.getEnergyStored());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key reads as 0. setEnergy clamps any value into 0..1000.
        this.energyStorage.setEnergy(tag.m_128451_("energy"));
    }

    /**
     * Server only. Each neighbour is asked for its energy handler on the side facing this block,
     * in Direction order, so earlier sides can drain the buffer first.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) return;

        for (Direction direction : Direction.values()) {
            if (energyStorage.getEnergyStored() <= 0) {
                break;
            }
            BlockEntity neighbour = level.m_7702_(pos.m_121945_(direction));
            if (neighbour == null) {
                continue;
            }
            neighbour.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).ifPresent(handler -> {
                if (handler.canReceive()) {
                    // Simulate first, then take out only what the neighbour accepted, so nothing
                    // is lost when it takes less.
                    int available = energyStorage.extractEnergy(ENERGY_TRANSFER, true);
                    if (available > 0) {
                        int received = handler.receiveEnergy(available, false);
                        if (received > 0) {
                            energyStorage.extractEnergy(received, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Accepts and gives on every side, limited by free space, stored energy and the per-call cap.
     */
    private class ConnectorEnergyStorage implements IEnergyStorage {
        private int energy = 0;

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int energyReceived = Math.min(ENERGY_CAPACITY - energy, Math.min(ENERGY_TRANSFER, maxReceive));
            if (!simulate && energyReceived > 0) {
                energy += energyReceived;
                ConnectorBlockEntity.this.m_6596_();
            }
            return energyReceived;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int energyExtracted = Math.min(energy, Math.min(ENERGY_TRANSFER, maxExtract));
            if (!simulate && energyExtracted > 0) {
                energy -= energyExtracted;
                ConnectorBlockEntity.this.m_6596_();
            }
            return energyExtracted;
        }

        @Override
        public int getEnergyStored() {
            return energy;
        }

        @Override
        public int getMaxEnergyStored() {
            return ENERGY_CAPACITY;
        }

        @Override
        public boolean canExtract() {
            return true;
        }

        @Override
        public boolean canReceive() {
            return true;
        }

        public void setEnergy(int energy) {
            this.energy = Math.max(0, Math.min(ENERGY_CAPACITY, energy));
        }
    }
}

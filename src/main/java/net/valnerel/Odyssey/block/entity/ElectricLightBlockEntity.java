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
import net.valnerel.Odyssey.block.custom.ElectricLightBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Energy consumer behind the electric light. It stores up to 1000 units, taken in on every side,
 * and uses 20 of them every 400 ticks (20 FE every 20 s, the figure on ElectricLightItem's
 * tooltip). The light is LIT while any energy is stored.
 */
public class ElectricLightBlockEntity extends BlockEntity {
    private static final int ENERGY_CAPACITY = 1000;
    private static final int ENERGY_PER_USE = 20;
    private static final int TICKS_PER_USE = 400;

    private final LightEnergyStorage energyStorage = new LightEnergyStorage();
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    /**
     * Ticks since the last use. It only runs while energy is stored and restarts at 0 once the
     * store is empty.
     */
    private int ticksSinceUse = 0;

    public ElectricLightBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ELECTRIC_LIGHT_BE.get(), pos, state);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same receiving storage is given for every side, including a null side.
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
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
        tag.m_128405_("ticks_since_use", this.ticksSinceUse);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys read as 0. setEnergy clamps any value into 0..1000.
        this.energyStorage.setEnergy(tag.m_128451_("energy"));
        this.ticksSinceUse = tag.m_128451_("ticks_since_use");
    }

    /**
     * Server only. Every 400th tick with energy stored uses 20 units, or what is left when less.
     * LIT follows whether energy remains, and the state is written only when LIT changes.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) return;

        if (energyStorage.getEnergyStored() > 0) {
            ticksSinceUse++;
            if (ticksSinceUse >= TICKS_PER_USE) {
                ticksSinceUse = 0;
                energyStorage.consume(ENERGY_PER_USE);
            }
        } else {
            ticksSinceUse = 0;
        }

        boolean powered = energyStorage.getEnergyStored() > 0;
        if (state.m_61143_(ElectricLightBlock.LIT) != powered) {
            level.m_7731_(pos, state.m_61124_(ElectricLightBlock.LIT, powered), 3);
        }
    }

    /**
     * Receive-only storage: neighbours fill it, and only the light's own use empties it.
     */
    private class LightEnergyStorage implements IEnergyStorage {
        private int energy = 0;

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int energyReceived = Math.max(0, Math.min(ENERGY_CAPACITY - energy, maxReceive));
            if (!simulate && energyReceived > 0) {
                energy += energyReceived;
                ElectricLightBlockEntity.this.m_6596_();
            }
            return energyReceived;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            return 0;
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
            return false;
        }

        @Override
        public boolean canReceive() {
            return true;
        }

        public void consume(int amount) {
            this.energy = Math.max(0, this.energy - amount);
            ElectricLightBlockEntity.this.m_6596_();
        }

        public void setEnergy(int energy) {
            this.energy = Math.max(0, Math.min(ENERGY_CAPACITY, energy));
        }
    }
}

package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
 * Endless energy source. Each server tick it offers up to 1000 units to every neighbour that can
 * receive, and it never runs out. Its own storage only gives.
 */
public class CreativeEnergyBlockEntity extends BlockEntity {
    private static final int ENERGY_TRANSFER = 1000;

    private final IEnergyStorage energyStorage = new CreativeEnergyStorage();
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public CreativeEnergyBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CREATIVE_ENERGY_BE.get(), pos, state);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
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

    /**
     * Server only. Each neighbour is asked for its energy handler on the side facing this block.
     * Whatever it accepts is simply given; nothing is taken from this block.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) return;

        for (Direction direction : Direction.values()) {
            BlockEntity neighbour = level.m_7702_(pos.m_121945_(direction));
            // Another creative source would accept nothing, so it is skipped.
            if (neighbour == null || neighbour instanceof CreativeEnergyBlockEntity) {
                continue;
            }
            neighbour.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).ifPresent(handler -> {
                if (handler.canReceive()) {
                    handler.receiveEnergy(ENERGY_TRANSFER, false);
                }
            });
        }
    }

    /**
     * Gives whatever is asked and refuses input. It reports itself full, so readers such as the
     * multimeter show a full store.
     */
    private static class CreativeEnergyStorage implements IEnergyStorage {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            return 0;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            return Math.max(0, maxExtract);
        }

        @Override
        public int getEnergyStored() {
            return Integer.MAX_VALUE;
        }

        @Override
        public int getMaxEnergyStored() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean canExtract() {
            return true;
        }

        @Override
        public boolean canReceive() {
            return false;
        }
    }
}

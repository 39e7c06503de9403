package net.valnerel.Odyssey.block.entity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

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
 * Energy relay storing up to 1000 units and moving at most 1000 per call. Each server tick it hands
 * its energy on to the neighbours that can receive, but not back to a side energy came in on since
 * its last tick; a side it handed energy to takes none back until its next tick.
 */
public class ConnectorBlockEntity extends BlockEntity {
    private static final int ENERGY_CAPACITY = 1000;
    private static final int ENERGY_TRANSFER = 1000;

    private int energy = 0;
    private final Set<Direction> cameFrom = EnumSet.noneOf(Direction.class);
    private final Set<Direction> handedTo = EnumSet.noneOf(Direction.class);

    private final ConnectorEnergyStorage energyStorage = new ConnectorEnergyStorage(null);
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    private final Map<Direction, LazyOptional<IEnergyStorage>> sideHandlers = new EnumMap<>(Direction.class);

    public ConnectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CONNECTOR_BE.get(), pos, state);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Each side gets its own view of the one store, so the side limits are applied inside it;
        // a null side gets the plain storage.
        if (cap == ForgeCapabilities.ENERGY) {
            return sideHandlers.getOrDefault(side, lazyEnergyHandler).cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handler exists only after onLoad; before that the capability is empty.
        this.lazyEnergyHandler = LazyOptional.of(() -> energyStorage);
        for (Direction side : Direction.values()) {
            sideHandlers.put(side, LazyOptional.of(() -> new ConnectorEnergyStorage(side)));
        }
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.lazyEnergyHandler.invalidate();
        sideHandlers.values().forEach(LazyOptional::invalidate);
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

        handedTo.clear();
        for (Direction direction : Direction.values()) {
            if (energyStorage.getEnergyStored() <= 0) {
                break;
            }
            BlockEntity neighbour = level.m_7702_(pos.m_121945_(direction));
            if (neighbour == null || cameFrom.contains(direction)) {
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
                            handedTo.add(direction);
                        }
                    }
                }
            });
        }
        cameFrom.clear();
    }

    /**
     * The store as seen from one side (null for none), limited by free space, stored energy and the
     * per-call cap. It notes the side energy comes in on.
     */
    private class ConnectorEnergyStorage implements IEnergyStorage {
        @Nullable
        private final Direction side;

        ConnectorEnergyStorage(@Nullable Direction side) {
            this.side = side;
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            if (!canReceive()) return 0;

            int energyReceived = Math.min(ENERGY_CAPACITY - energy, Math.min(ENERGY_TRANSFER, maxReceive));
            if (!simulate && energyReceived > 0) {
                energy += energyReceived;
                if (side != null) {
                    cameFrom.add(side);
                }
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
            return !handedTo.contains(side);
        }

        public void setEnergy(int energy) {
            ConnectorBlockEntity.this.energy = Math.max(0, Math.min(ENERGY_CAPACITY, energy));
        }
    }
}

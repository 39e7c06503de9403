/*
 * Stores up to 1000 energy units and, on the server, pushes energy first to neighbouring blocks
 * that are not receivers, then along a list of linked receiver positions. It works in one of three
 * modes. The inner storage reads the outer mode on every call, so the mode decides what capability
 * callers and the transfer code may insert or extract. Mode changes are written into the block's
 * MODE property, and both mode changes and link edits go through syncToClient. Mode, energy and
 * links are saved and loaded together and also form the update tag. The energy capability exists
 * only after onLoad and is revoked in invalidateCaps.
 */
package net.valnerel.Odyssey.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.valnerel.Odyssey.block.custom.EnergyReceiverBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnergyReceiverBlockEntity extends BlockEntity {
    private static final int ENERGY_CAPACITY = 1000;
    /**
     * Per-call cap for both receive and extract in the storage, and so the most offered to each
     * neighbour or link per tick.
     */
    private static final int ENERGY_TRANSFER = 1000;

    private ReceiverMode mode = ReceiverMode.BOTH;
    /**
     * Positions of linked receivers; addConnection keeps entries unique, and transfers visit them
     * in insertion order.
     */
    private final List<BlockPos> connections = new ArrayList<>();

    private final ReceiverEnergyStorage energyStorage = new ReceiverEnergyStorage();
    /**
     * Stays empty until onLoad, so getCapability returns an empty optional for energy before the
     * entity is loaded.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public EnergyReceiverBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.ENERGY_RECEIVER_BE.get(), pos, blockState);
    }

    public ReceiverMode getMode() {
        return mode;
    }

    /**
     * Same steps as cycleMode, but with a mode chosen by the caller.
     */
    public void setMode(ReceiverMode mode) {
        this.mode = mode;
        this.updateBlockState();
        this.syncToClient();
        this.m_6596_();
    }

    /**
     * Cycles RECEIVE to EXTRACT to BOTH and back to RECEIVE.
     */
    public void cycleMode() {
        this.mode = switch (this.mode) {
            case RECEIVE -> ReceiverMode.EXTRACT;
            case EXTRACT -> ReceiverMode.BOTH;
            case BOTH -> ReceiverMode.RECEIVE;
        };
        this.updateBlockState();
        this.syncToClient();
        this.m_6596_();
    }

    /**
     * Only acts where a level exists and m_5776_ is false; it sets the block's MODE property to
     * the entity's mode with flag 3.
     */
    private void updateBlockState() {
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            BlockState state = this.m_58900_();
            this.f_58857_.m_7731_(this.f_58858_, state.m_61124_(EnergyReceiverBlock.MODE, this.mode), 3);
        }
    }

    /**
     * A position already in the list is ignored, and then nothing is synced or marked.
     */
    public void addConnection(BlockPos targetPos) {
        if (!connections.contains(targetPos)) {
            connections.add(targetPos);
            this.syncToClient();
            this.m_6596_();
        }
    }

    /**
     * Syncs and marks even when the position was not linked.
     */
    public void removeConnection(BlockPos targetPos) {
        connections.remove(targetPos);
        this.syncToClient();
        this.m_6596_();
    }

    /**
     * Returns a new list, so callers cannot change the links except through addConnection and
     * removeConnection.
     */
    public List<BlockPos> getConnections() {
        return new ArrayList<>(connections);
    }

    /**
     * Starts from the superclass tag and adds energy, mode and connections via m_183515_, so
     * clients receive the link list too.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        this.m_183515_(tag);
        return tag;
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection network, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            this.m_142466_(tag);
        }
    }

    /**
     * Uses the unchanged state for both state arguments, with flag 3, and only where a level
     * exists and m_5776_ is false.
     */
    private void syncToClient() {
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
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
        // The supplier returns the one storage instance each time, so every holder of the optional
        // shares one buffer.
        this.lazyEnergyHandler = LazyOptional.of(() -> energyStorage);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.lazyEnergyHandler.invalidate();
    }

    /**
     * Saves the mode by its constant name rather than the lowercase string, because m_142466_
     * restores it with valueOf. Each link is a compound tag holding the position packed into a
     * long by m_121878_.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128405_("energy", this.energyStorage.getEnergyStored());
        tag.m_128359_("mode", this.mode.name());

        ListTag connectionsList = new ListTag();
        for (BlockPos pos : connections) {
            CompoundTag posTag = new CompoundTag();
            posTag.m_128356_("pos", pos.m_121878_());
            connectionsList.add(posTag);
        }
        tag.m_128365_("connections", connectionsList);

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // setEnergy clamps the value into 0 to 1000, so a tag with 1500 loads as 1000 and a
        // negative value loads as 0.
        this.energyStorage.setEnergy(tag.m_128451_("energy"));

        // A missing mode key keeps the current mode; an unknown name falls back to BOTH instead of
        // failing the load.
        if (tag.m_128441_("mode")) {
            try {
                this.mode = ReceiverMode.valueOf(tag.m_128461_("mode"));
            } catch (IllegalArgumentException e) {
                this.mode = ReceiverMode.BOTH;
            }
        }

        // Clears the links first so a loaded tag replaces the list rather than adding to it; each
        // position is unpacked from its long with BlockPos.m_122022_.
        connections.clear();
        if (tag.m_128441_("connections")) {
            ListTag connectionsList = tag.m_128437_("connections", 10);
            for (int i = 0; i < connectionsList.size(); i++) {
                CompoundTag posTag = connectionsList.m_128728_(i);
                connections.add(BlockPos.m_122022_(posTag.m_128454_("pos")));
            }
        }
    }

    /**
     * A RECEIVE receiver pushes nothing out and only fills when others offer energy. m_6596_ runs
     * on every server tick, whatever the mode.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) return;

        if (mode == ReceiverMode.EXTRACT || mode == ReceiverMode.BOTH) {
            // Neighbours first: a linked BOTH receiver sends everything straight back, so served
            // after the links the blocks beside either end got nothing.
            transferEnergyToAdjacentBlocks(level, pos, state);
            transferEnergyThroughWires(level);
        }

        this.m_6596_();
    }

    private void transferEnergyThroughWires(Level level) {
        // Drop links whose target is no longer a receiver
        connections.removeIf(targetPos -> {
            BlockEntity targetEntity = level.m_7702_(targetPos);
            return !(targetEntity instanceof EnergyReceiverBlockEntity);
        });

        // Links are served in list order, each with up to 1000 units, after the adjacent blocks.
        // Earlier links can drain the buffer first. Targets in EXTRACT mode are skipped because
        // their storage refuses input.
        for (BlockPos targetPos : connections) {
            BlockEntity targetEntity = level.m_7702_(targetPos);
            if (targetEntity instanceof EnergyReceiverBlockEntity targetReceiver) {
                if (targetReceiver.mode == ReceiverMode.EXTRACT) {
                    continue;
                }

                // First asks, with simulate true, how much may leave. It offers that amount and
                // then really extracts only what the target accepted, so no energy is lost or
                // created. Example: with 800 stored here and 700 in the target, 800 is offered,
                // the target takes min(300, 800) = 300, and 500 stays here.
                int available = energyStorage.extractEnergy(ENERGY_TRANSFER, true);
                if (available > 0) {
                    int received = targetReceiver.energyStorage.receiveEnergy(available, false);
                    if (received > 0) {
                        energyStorage.extractEnergy(received, false);
                    }
                }
            }
        }
    }

    private void transferEnergyToAdjacentBlocks(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.m_61138_(BlockStateProperties.f_61372_)
                ? state.m_61143_(BlockStateProperties.f_61372_)
                : Direction.UP;

        // Visits all six directions in Direction.values() order, so earlier faces get the first
        // claim on the buffer.
        for (Direction direction : Direction.values()) {
            BlockPos adjacentPos = pos.m_121945_(direction);
            BlockEntity adjacentEntity = level.m_7702_(adjacentPos);

            // Other receivers are skipped here; they are reached only through the link list.
            if (adjacentEntity != null && !(adjacentEntity instanceof EnergyReceiverBlockEntity)) {
                // Queries the neighbour on its face that touches this block, which is the opposite
                // of the direction used to find it.
                Direction sideForAdjacent = direction.m_122424_();

                adjacentEntity.getCapability(ForgeCapabilities.ENERGY, sideForAdjacent)
                        .ifPresent(adjacentEnergy -> {
                            // A neighbour whose storage reports canReceive false is offered
                            // nothing.
                            if (adjacentEnergy.canReceive()) {
                                int available = energyStorage.extractEnergy(ENERGY_TRANSFER, true);
                                if (available > 0) {
                                    int received = adjacentEnergy.receiveEnergy(available, false);
                                    if (received > 0) {
                                        energyStorage.extractEnergy(received, false);
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return this.getUpdatePacket();
    }

    /**
     * The lowercase names serve m_7912_ and toString; the saved tag uses the constant identifier
     * instead.
     */
    public enum ReceiverMode implements StringRepresentable {
        RECEIVE("receive"),
        EXTRACT("extract"),
        BOTH("both");

        private final String name;

        ReceiverMode(String name) {
            this.name = name;
        }

        @Override
        public @NotNull String m_7912_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * As a non-static inner class, it reads the owning entity's mode on each call and calls the
     * owner's m_6596_ after real changes, so a mode switch applies to the same buffer at once.
     */
    private class ReceiverEnergyStorage implements IEnergyStorage {
        private int energy = 0;

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            if (mode == ReceiverMode.EXTRACT) return 0;

            // Accepts the least of free space, 1000 and the offer. Example: with 700 stored and an
            // offer of 500, min(300, min(1000, 500)) gives 300.
            int energyReceived = Math.min(ENERGY_CAPACITY - energy, Math.min(ENERGY_TRANSFER, maxReceive));
            if (!simulate) {
                energy += energyReceived;
                EnergyReceiverBlockEntity.this.m_6596_();
            }
            return energyReceived;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // A RECEIVE receiver refuses extraction to every caller, including its own transfer
            // code.
            if (mode == ReceiverMode.RECEIVE) return 0;

            // Gives the least of stored energy, 1000 and the request; with simulate true the
            // buffer is left untouched.
            int energyExtracted = Math.min(energy, Math.min(ENERGY_TRANSFER, maxExtract));
            if (!simulate) {
                energy -= energyExtracted;
                EnergyReceiverBlockEntity.this.m_6596_();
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
            return mode == ReceiverMode.EXTRACT || mode == ReceiverMode.BOTH;
        }

        @Override
        public boolean canReceive() {
            return mode == ReceiverMode.RECEIVE || mode == ReceiverMode.BOTH;
        }

        /**
         * In this file it is only called when loading; it clamps out-of-range values instead of
         * rejecting them.
         */
        public void setEnergy(int energy) {
            this.energy = Math.max(0, Math.min(ENERGY_CAPACITY, energy));
        }
    }
}

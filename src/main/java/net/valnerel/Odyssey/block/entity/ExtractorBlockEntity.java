/*
 * Counts server ticks to drive a drip effect. Every 10th tick it sends one drip particle at a spot
 * set by the block's FACING. When the counter reaches a randomly chosen threshold, it resets and
 * tries to add one layer to the cauldron below. A rubber cauldron with fewer than 3 layers is
 * raised by one layer, and a vanilla cauldron is turned into a rubber cauldron at layer 1. The
 * counter and threshold are saved, so the schedule continues across reloads.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.block.custom.ExtractorBlock;
import net.valnerel.Odyssey.particle.ModParticles;

public class ExtractorBlockEntity extends BlockEntity {

    /**
     * Bounds for the ticks between fills; the first fill comes after DRIP_INTERVAL_MIN ticks, as
     * nextDripAt starts there.
     */
    private static final int DRIP_INTERVAL_MIN = 1000;
    private static final int DRIP_INTERVAL_MAX = 1200;

    private int tickCounter = 0;
    private int nextDripAt = DRIP_INTERVAL_MIN;

    public ExtractorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EXTRACTOR.get(), pos, state);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.f_46443_) return;

        tickCounter++;

        // Checked before the threshold reset, so a fill tick that is a multiple of 10 still shows
        // a particle.
        if (tickCounter % 10 == 0) {
            spawnDripParticles(level, pos, state);
        }

        if (tickCounter >= nextDripAt) {
            tickCounter = 0;
            // The new threshold is 1000 plus m_188503_(200) drawn from the level's random source.
            nextDripAt = DRIP_INTERVAL_MIN + level.f_46441_.m_188503_(DRIP_INTERVAL_MAX - DRIP_INTERVAL_MIN);
            tryFillCauldron(level, pos, state);
        }
    }

    private void spawnDripParticles(Level level, BlockPos pos, BlockState state) {
        if (level instanceof ServerLevel serverLevel) {
            // Starts at the block centre, 0.08 above the base, then shifts by facing. SOUTH gives
            // z + 0.31, NORTH gives z + 0.69, EAST gives x + 0.31 and WEST gives x + 0.69; any
            // other facing stays at the centre.
            Direction facing = state.m_61143_(ExtractorBlock.FACING);
            double bx = pos.m_123341_() + 0.5;
            double by = pos.m_123342_() + 0.08;
            double bz = pos.m_123343_() + 0.5;
            double offset = 0.44;
            switch (facing) {
                case SOUTH: bz = pos.m_123343_() + 0.75 - offset; break;
                case NORTH: bz = pos.m_123343_() + 0.25 + offset; break;
                case EAST: bx = pos.m_123341_() + 0.75 - offset; break;
                case WEST: bx = pos.m_123341_() + 0.25 + offset; break;
            }
            // One particle per call, with a horizontal spread of 0.02 and no vertical spread.
            serverLevel.m_8767_(ModParticles.RUBBER_DRIP.get(), bx, by, bz, 1, 0.02, 0.0, 0.02, 0.0);
        }
    }

    private void tryFillCauldron(Level level, BlockPos pos, BlockState state) {
        BlockPos below = pos.m_7495_();
        tryFill(level, below);
    }

    private boolean tryFill(Level level, BlockPos target) {
        BlockState targetState = level.m_8055_(target);

        if (targetState.m_60713_(ModBlocks.RUBBER_CAULDRON.get())) {
            // At 3 layers the cauldron is full and this drip is dropped.
            int cauldronLevel = targetState.m_61143_(LayeredCauldronBlock.f_153514_);
            if (cauldronLevel < 3) {
                level.m_7731_(target, targetState.m_61124_(LayeredCauldronBlock.f_153514_, cauldronLevel + 1), 3);
                return true;
            }
            return false;
        }

        // An empty vanilla cauldron becomes a rubber cauldron with one layer
        if (targetState.m_60713_(Blocks.f_50256_)) {
            level.m_7731_(target, ModBlocks.RUBBER_CAULDRON.get().m_49966_()
                    .m_61124_(LayeredCauldronBlock.f_153514_, 1), 3);
            return true;
        }

        return false;
    }

    /**
     * Both counters are saved, so a reload does not restart the wait.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("tickCounter", tickCounter);
        tag.m_128405_("nextDripAt", nextDripAt);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        tickCounter = tag.m_128451_("tickCounter");
        nextDripAt = tag.m_128451_("nextDripAt");
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * The update tag is the result of m_187482_ rather than a tag built by hand.
     */
    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }
}

/*
 * Grows citrine buds on neighbouring cells during random ticks, advancing a bud one stage per
 * successful tick until it becomes a cluster. Pistons destroy the block instead of pushing it.
 * canClusterGrowAtState decides where a new small bud may start.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.valnerel.Odyssey.block.ModBlocks;

public class BuddingCitrineBlock extends Block
{
    /**
     * Cached once so each random tick can index a direction without building the values array
     * again.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public BuddingCitrineBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state)
    {
        return PushReaction.DESTROY;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        // One-in-five chance per random tick; one of the six directions is then picked uniformly.
        if (random.m_188503_(5) == 0)
        {
            Direction direction = DIRECTIONS[random.m_188503_(DIRECTIONS.length)];
            BlockPos neighbourPos = pos.m_121945_(direction);
            BlockState neighbourState = level.m_8055_(neighbourPos);
            Block block = null;

            if (canClusterGrowAtState(neighbourState))
            {
                block = ModBlocks.SMALL_CITRINE_BUD.get();
            }
            else if (neighbourState.m_60713_(ModBlocks.SMALL_CITRINE_BUD.get()) &&
                    neighbourState.m_61143_(AmethystClusterBlock.f_152006_) == direction)
            {
                block = ModBlocks.MEDIUM_CITRINE_BUD.get();
            }
            else if (neighbourState.m_60713_(ModBlocks.MEDIUM_CITRINE_BUD.get()) &&
                    neighbourState.m_61143_(AmethystClusterBlock.f_152006_) == direction)
            {
                block = ModBlocks.LARGE_CITRINE_BUD.get();
            }
            else if (neighbourState.m_60713_(ModBlocks.LARGE_CITRINE_BUD.get()) &&
                    neighbourState.m_61143_(AmethystClusterBlock.f_152006_) == direction)
            {
                block = ModBlocks.CITRINE_CLUSTER.get();
            }

            // An existing cluster, or any other neighbour, leaves block null, so growth stops at
            // CITRINE_CLUSTER.
            if (block != null)
            {
                // The new state keeps the chosen facing and is waterlogged when the neighbour's
                // fluid is water, so a bud grown into a water source stays submerged.
                BlockState budState = block.m_49966_()
                        .m_61124_(AmethystClusterBlock.f_152006_, direction)
                        .m_61124_(AmethystClusterBlock.f_152005_, neighbourState.m_60819_().m_76152_() == Fluids.f_76193_);
                level.m_46597_(neighbourPos, budState);
            }
        }
    }

    public static boolean canClusterGrowAtState(BlockState state)
    {
        // Since && binds tighter than ||, this accepts air, or that water block only when its
        // fluid amount is exactly 8.
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76186_() == 8;
    }
}

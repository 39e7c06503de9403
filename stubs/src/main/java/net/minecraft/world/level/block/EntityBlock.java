package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the host's EntityBlock: a block that holds a block entity. */
public interface EntityBlock {
    /** A new block entity for the state at the position, or null for none. */
    BlockEntity m_142194_(BlockPos pos, BlockState state);

    /** The ticker the level runs for the block entity each tick, or null for none. */
    default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }
}

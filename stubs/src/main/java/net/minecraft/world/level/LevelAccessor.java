package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the host's LevelAccessor: a level that can be read and written. */
public interface LevelAccessor extends LevelReader {
    /** Sets the state at the position with the update flags; true when it changed. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}

package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's BlockGetter: block states and block entities by position. */
public interface BlockGetter {
    /** The block entity at the position, or null. */
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    /** The state at the position (air where nothing was set). */
    BlockState m_8055_(BlockPos pos);
}

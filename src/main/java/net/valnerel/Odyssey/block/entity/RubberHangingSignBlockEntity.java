/*
 * Hanging sign block entity bound to RUBBER_HANGING_SIGN: the constructor passes that type to
 * HangingSignBlockEntity and m_58903_ returns the same registered object, so the two always agree.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RubberHangingSignBlockEntity extends HangingSignBlockEntity {
    public RubberHangingSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.RUBBER_HANGING_SIGN.get(), pPos, pBlockState);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntities.RUBBER_HANGING_SIGN.get();
    }
}

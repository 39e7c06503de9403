/*
 * Sign block entity bound to RUBBER_SIGN: the constructor passes that type to SignBlockEntity and
 * m_58903_ returns the same registered object, so the two always agree.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RubberSignBlockEntity extends SignBlockEntity {
    public RubberSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.RUBBER_SIGN.get(), pPos, pBlockState);
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntities.RUBBER_SIGN.get();
    }
}

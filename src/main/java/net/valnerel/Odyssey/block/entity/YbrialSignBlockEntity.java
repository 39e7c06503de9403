/*
 * Sign block entity that reports the mod's YBRIAL_SIGN block entity type, so signs placed from the
 * mod's wood are linked to that type and not to the default sign type.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class YbrialSignBlockEntity extends SignBlockEntity {
    public YbrialSignBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.YBRIAL_SIGN.get(), pos, state);
    }

    /**
     * Returns the same registered type that the constructor passes to super, so both agree.
     */
    @Override
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntities.YBRIAL_SIGN.get();
    }
}

/*
 * Wall hanging sign block identical to WallHangingSignBlock except that m_142194_ is overridden to
 * return a new YbrialHangingSignBlockEntity for the given position and state.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.YbrialHangingSignBlockEntity;

public class YbrialWallHangingSignBlock extends WallHangingSignBlock {
    public YbrialWallHangingSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pProperties, pType);
    }

    /**
     * The same entity class is also created by YbrialCeilingHangingSignBlock, so both hanging
     * variants share one entity type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new YbrialHangingSignBlockEntity(pPos, pState);
    }
}

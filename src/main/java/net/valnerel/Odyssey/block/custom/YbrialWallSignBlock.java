/*
 * Wall sign block identical to WallSignBlock except that m_142194_ is overridden to return a new
 * YbrialSignBlockEntity for the given position and state.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.YbrialSignBlockEntity;

public class YbrialWallSignBlock extends WallSignBlock {
    public YbrialWallSignBlock(BlockBehaviour.Properties pProperties,WoodType pType) {
        super(pProperties, pType);
    }

    /**
     * The entity class matches YbrialStandingSignBlock's, so both Ybrial sign forms share one
     * entity type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new YbrialSignBlockEntity(pPos, pState);
    }
}

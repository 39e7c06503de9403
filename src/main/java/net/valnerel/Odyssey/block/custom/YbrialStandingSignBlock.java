/*
 * Standing sign block identical to StandingSignBlock except that m_142194_ is overridden to return
 * a new YbrialSignBlockEntity for the given position and state.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.YbrialSignBlockEntity;

public class YbrialStandingSignBlock extends StandingSignBlock {
    public YbrialStandingSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pProperties, pType);
    }

    /**
     * YbrialWallSignBlock creates this same entity class, so standing and wall variants share one
     * entity type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new YbrialSignBlockEntity(pPos, pState);
    }

}

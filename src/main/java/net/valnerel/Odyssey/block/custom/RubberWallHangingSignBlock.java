/*
 * Wall hanging sign block that keeps all of WallHangingSignBlock's behaviour except m_142194_,
 * which is overridden to create the mod's RubberHangingSignBlockEntity in place of what the parent
 * returns.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.RubberHangingSignBlockEntity;

public class RubberWallHangingSignBlock extends WallHangingSignBlock {

    /**
     * pProperties and pType go unchanged to the parent constructor; the class adds no fields.
     */
    public RubberWallHangingSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pProperties, pType);
    }



    /**
     * Each call builds a fresh entity from pPos and pState alone, so the block itself holds no
     * state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new RubberHangingSignBlockEntity(pPos, pState);
    }

}

/*
 * Wall sign block that inherits all of WallSignBlock's behaviour except m_142194_, overridden so
 * each call returns a new RubberSignBlockEntity for the given position and state.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.RubberSignBlockEntity;

public class RubberWallSignBlock extends WallSignBlock {

    /**
     * The WoodType is handed straight to the parent; this class keeps no fields of its own.
     */
    public RubberWallSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pProperties, pType);
    }


    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new RubberSignBlockEntity(pPos, pState);
    }
}

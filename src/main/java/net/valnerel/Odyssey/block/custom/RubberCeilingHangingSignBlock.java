/*
 * Ceiling hanging sign that keeps its superclass behaviour, except that m_142194_ creates a
 * RubberHangingSignBlockEntity for the given position and state.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.RubberHangingSignBlockEntity;

public class RubberCeilingHangingSignBlock extends CeilingHangingSignBlock {
    public RubberCeilingHangingSignBlock(Properties properties, WoodType woodType) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A new entity is created on each call, and it is a different type from the standing
        // sign's RubberSignBlockEntity.
        return new RubberHangingSignBlockEntity(pPos, pState);
    }
}

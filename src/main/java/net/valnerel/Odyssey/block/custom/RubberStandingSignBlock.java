/*
 * Standing sign that keeps StandingSignBlock behaviour, but its m_142194_ builds a
 * RubberSignBlockEntity at the given position and state.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.valnerel.Odyssey.block.entity.RubberSignBlockEntity;

public class RubberStandingSignBlock extends StandingSignBlock {

    public RubberStandingSignBlock(Properties properties, WoodType woodType) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A new entity is made on every call; nothing is cached.
        return new RubberSignBlockEntity(pPos, pState);
    }
}

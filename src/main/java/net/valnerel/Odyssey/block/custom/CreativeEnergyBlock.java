/*
 * Ties a block to a CreativeEnergyBlockEntity: each placed block gets its own entity and is drawn
 * as a normal block model. On the server it also gets a ticker that runs the entity's tick every
 * game tick, and that is when neighbours are fed.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.valnerel.Odyssey.block.entity.CreativeEnergyBlockEntity;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * An endless energy source. Its CreativeEnergyBlockEntity feeds every neighbour that can receive.
 */
public class CreativeEnergyBlock extends BaseEntityBlock {
    public CreativeEnergyBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Without this, BaseEntityBlock renders the block invisible; MODEL draws its baked model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity keeps no energy count of its own, so a newly made one supplies as much as any
        // other.
        return new CreativeEnergyBlockEntity(pos, state);
    }

    /**
     * Energy is pushed on the server only, so the client gets no ticker.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.m_5776_()) {
            return null;
        }
        // Only a type equal to CREATIVE_ENERGY_BE gets this lambda; any other type yields null, so
        // tick never runs on another kind of block entity.
        return m_152132_(type, ModBlockEntities.CREATIVE_ENERGY_BE.get(),
                (tickLevel, tickPos, tickState, source) -> source.tick(tickLevel, tickPos, tickState));
    }
}

/*
 * Ties a block to a ConnectorBlockEntity: each placed connector gets its own new entity and is
 * drawn as a normal block model. On the server, the game gets a ticker that calls the entity's
 * tick once per game tick.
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
import net.valnerel.Odyssey.block.entity.ConnectorBlockEntity;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a ConnectorBlockEntity, which stores energy and hands it on to its neighbours.
 */
public class ConnectorBlock extends BaseEntityBlock {
    public ConnectorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock draws nothing by default; MODEL shows the block's baked model instead.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call builds a fresh entity for the given position and state, and its energy starts
        // at 0 until saved data is read.
        return new ConnectorBlockEntity(pos, state);
    }

    /**
     * Energy moves on the server only, so the client gets no ticker.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.m_5776_()) {
            return null;
        }
        // The helper returns this lambda only when the requested type is CONNECTOR_BE and null for
        // any other type, so the lambda always receives a connector.
        return m_152132_(type, ModBlockEntities.CONNECTOR_BE.get(),
                (tickLevel, tickPos, tickState, connector) -> connector.tick(tickLevel, tickPos, tickState));
    }
}

/*
 * Defines a block that carries an EnergyReceiverBlockEntity, keeps MODE and FACING in its state,
 * and picks its shape from FACING. Placement sets FACING to the face the context reports and MODE
 * to BOTH, the same MODE as the default state. The ticker passes each tick to the entity's tick
 * method only when the level check in m_142354_ is false and the asked-for type is
 * ENERGY_RECEIVER_BE. When the block is replaced by a different block, it walks the entity's
 * connection list and asks each connected receiver to drop this position, so no receiver keeps a
 * link to a spot with no receiver.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

public class EnergyReceiverBlock extends Block implements EntityBlock {
    /**
     * Stored under the name "mode", with its values taken from
     * EnergyReceiverBlockEntity.ReceiverMode.
     */
    public static final EnumProperty<EnergyReceiverBlockEntity.ReceiverMode> MODE =
            EnumProperty.m_61587_("mode", EnergyReceiverBlockEntity.ReceiverMode.class);
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    // Shapes for each facing direction
    private static final VoxelShape DOWN_SHAPE = Block.m_49796_(5, 0, 5, 11, 9, 11);
    /**
     * Each shape is a 6-by-6 post (5 to 11 on the two other axes) and 9 units long, flush with the
     * side its direction names: UP spans y 7 to 16, DOWN y 0 to 9.
     */
    private static final VoxelShape UP_SHAPE = Block.m_49796_(5, 7, 5, 11, 16, 11);
    private static final VoxelShape NORTH_SHAPE = Block.m_49796_(5, 5, 0, 11, 11, 9);
    private static final VoxelShape SOUTH_SHAPE = Block.m_49796_(5, 5, 7, 11, 11, 16);
    private static final VoxelShape WEST_SHAPE = Block.m_49796_(0, 5, 5, 9, 11, 11);
    private static final VoxelShape EAST_SHAPE = Block.m_49796_(7, 5, 5, 16, 11, 11);

    public EnergyReceiverBlock(Properties properties) {
        super(properties);
        // Both properties need a default value; MODE starts at BOTH and FACING at UP.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(MODE, EnergyReceiverBlockEntity.ReceiverMode.BOTH)
                .m_61124_(FACING, Direction.UP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // MODE and FACING are registered here, and the default state and the placement state both
        // set them.
        pBuilder.m_61104_(MODE, FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The reported face becomes FACING unchanged, so all six directions can occur.
        Direction clickedFace = context.m_43719_();
        return this.m_49966_()
                .m_61124_(FACING, clickedFace)
                .m_61124_(MODE, EnergyReceiverBlockEntity.ReceiverMode.BOTH);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction face = pState.m_61143_(FACING);
        // The switch lists all six Direction constants, so each FACING value maps to exactly one
        // shape and no default branch is needed.
        return switch (face) {
            case DOWN -> DOWN_SHAPE;
            case UP -> UP_SHAPE;
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            case EAST -> EAST_SHAPE;
        };
    }

    @Override
    public boolean m_7923_(BlockState pState) {
        // True for every state, whatever FACING or MODE hold.
        return true;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new EnergyReceiverBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        if(pLevel.m_5776_()) {
            return null;
        }

        return createTickerHelper(pBlockEntityType, ModBlockEntities.ENERGY_RECEIVER_BE.get(),
                (((tickLevel, tickPos, tickState, blockEntity) -> blockEntity.tick(tickLevel, tickPos, tickState))));
    }

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(
            BlockEntityType<A> pType, BlockEntityType<E> pExpectedType, BlockEntityTicker<? super E> pTicker) {
        // Returns the ticker with an unchecked cast only when the two types are the same object,
        // otherwise null, so the lambda in m_142354_ only ever receives an
        // EnergyReceiverBlockEntity.
        return pExpectedType == pType ? (BlockEntityTicker<A>) pTicker : null;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Cleanup runs only when the new state belongs to a different block; a change of MODE or
        // FACING on this block keeps every connection.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            // Remove this block from all neighbors' connections when removed
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof EnergyReceiverBlockEntity receiver) {
                // Notify all connected receivers to remove this position
                for (BlockPos neighbor : receiver.getConnections()) {
                    // Positions that no longer hold a receiver entity are skipped; only the other
                    // side's record is cleared, and this entity's own list is left as it is.
                    BlockEntity neighborBE = pLevel.m_7702_(neighbor);
                    if (neighborBE instanceof EnergyReceiverBlockEntity neighborReceiver) {
                        neighborReceiver.removeConnection(pPos);
                    }
                }
            }
        }
        // Calling the superclass last keeps the entity lookups above ahead of anything the
        // superclass does at removal.
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }
}

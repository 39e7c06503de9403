/*
 * Defines a small horizontally facing block with an ExtractorBlockEntity that must sit against a
 * block in the EXTRACTOR_PLACE tag. Placement sets FACING to the reverse of the context's
 * direction, and both the survival check and the neighbour-update handler look one step opposite
 * FACING for the support. When a neighbour changes and that support is no longer tagged, the block
 * removes itself through m_46961_. Replacement by another block calls m_7651_ on the entity, and
 * ticks reach the entity only where f_46443_ is false.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valnerel.Odyssey.block.ModBlockTags;
import net.valnerel.Odyssey.block.entity.ExtractorBlockEntity;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

public class ExtractorBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Each shape is 6 wide, y 1 to 6, and 4 deep, pressed against the side opposite FACING where
     * the support lies: NORTH sits at z 12 to 16.
     */
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(5, 1, 0, 11, 6, 4);
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(5, 1, 12, 11, 6, 16);
    private static final VoxelShape SHAPE_EAST  = Block.m_49796_(0, 1, 5, 4, 6, 11);
    private static final VoxelShape SHAPE_WEST  = Block.m_49796_(12, 1, 5, 16, 6, 11);

    public ExtractorBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return switch (pState.m_61143_(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST  -> SHAPE_EAST;
            case WEST  -> SHAPE_WEST;
            // Any value not listed falls back to the south shape.
            default -> SHAPE_SOUTH;
        };
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        Direction facing = pState.m_61143_(FACING);
        // Example: FACING EAST puts the support one step west of pPos.
        BlockPos supportPos = pPos.m_121945_(facing.m_122424_());

        BlockState support = pLevel.m_8055_(supportPos);
        return support.m_204336_(ModBlockTags.EXTRACTOR_PLACE);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // The support check runs only where f_46443_ is false; the superclass call below runs
        // either way.
        if (!pLevel.f_46443_) {
            Direction facing = pState.m_61143_(FACING);
            BlockPos supportPos = pPos.m_121945_(facing.m_122424_());

            if (!pLevel.m_8055_(supportPos).m_204336_(ModBlockTags.EXTRACTOR_PLACE)) {
                pLevel.m_46961_(pPos, true);
            }
        }
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
    }


    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Example: a context direction of NORTH gives FACING SOUTH, which places the support on
        // the north side.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new ExtractorBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to a different block reaches the entity; a new FACING on the same block
        // does not.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof ExtractorBlockEntity extractor) {
                extractor.m_7651_();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        if (!pLevel.f_46443_) {
            // m_152132_ matches the asked-for type against EXTRACTOR, so the lambda only ever sees
            // an ExtractorBlockEntity.
            return m_152132_(pBlockEntityType, ModBlockEntities.EXTRACTOR.get(), (levelTick, posTick, stateTick, entityTick)
                    -> entityTick.tick(levelTick, posTick, stateTick));
        }
        return null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
}

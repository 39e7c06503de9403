/*
 * A light mounted on a floor, ceiling or wall, whose orientation comes from the clicked face and
 * whose brightness follows the LIT property. Each FACING value maps to its own hitbox touching the
 * surface it was placed against. A server-side block entity is ticked through a type-checked
 * ticker. Nothing in this class sets LIT to true.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valnerel.Odyssey.block.entity.ElectricLightBlockEntity;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

public class ElectricLightBlock extends Block implements EntityBlock
{
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    /**
     * Each shape is 6 pixels wide. DOWN hangs from the top of the cell (y 7 to 16) and UP stands
     * on its floor (y 0 to 9). The side shapes touch the face opposite their name, e.g. NORTH
     * spans z 7 to 16 against the south side.
     */
    private static final VoxelShape DOWN_SHAPE = Block.m_49796_(5.0d, 7.0d, 5.0d, 11.0,
                                                                        16.0d, 11.0d);
    private static final VoxelShape UP_SHAPE = Block.m_49796_(5.0d, 0.0d, 5.0d, 11.0,
                                                                   9.0d, 11.0d);
    private static final VoxelShape NORTH_SHAPE = Block.m_49796_(5.0d, 5.0d, 7.0d, 11.0,
                                                                      11.0d, 16.0d);
    private static final VoxelShape SOUTH_SHAPE = Block.m_49796_(5.0d, 5.0d, 0.0d, 11.0,
                                                                      11.0d, 9.0d);
    private static final VoxelShape WEST_SHAPE = Block.m_49796_(7.0d, 5.0d, 5.0d, 16.0,
                                                                     11.0d, 11.0d);
    private static final VoxelShape EAST_SHAPE = Block.m_49796_(0.0d, 5.0d, 5.0d, 9.0,
                                                                     11.0d, 11.0d);

    public ElectricLightBlock(Properties properties)
    {
        super(properties);
        // The default state faces up and is unlit, the same as a freshly placed floor light.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.UP)
            .m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(FACING, LIT);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // The clicked face points away from the supporting block, so clicking a floor gives UP and
        // clicking a ceiling gives DOWN.
        Direction direction = context.m_43719_();
        return this.m_49966_()
            .m_61124_(FACING, direction)
            .m_61124_(LIT, false);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction,
                                                BlockState neighborState, LevelAccessor level,
                                                BlockPos currentPos, BlockPos neighborPos)
    {
        // Neighbour changes never alter the state, so the light keeps its facing and LIT value and
        // stays even if the block it was placed on is removed.
        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // The switch covers all six directions, so no default branch is needed.
        return switch(state.m_61143_(FACING))
        {
            case DOWN -> DOWN_SHAPE;
            case UP -> UP_SHAPE;
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            case EAST -> EAST_SHAPE;
        };
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos)
    {
        // Full brightness 15 while LIT, otherwise no light, whatever the facing.
        return state.m_61143_(LIT) ? 15 : 0;
    }

    @Override
    public RenderShape m_7514_(BlockState state)
    {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Every placed light gets its own block entity, which the ticker below drives.
        return new ElectricLightBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // Clients get no ticker, so tick runs on the server only.
        if (level.m_5776_())
            return null;
        // The helper returns this ticker only for ELECTRIC_LIGHT_BE, so entity is always an
        // ElectricLightBlockEntity.
        return createTickerHelper(type, ModBlockEntities.ELECTRIC_LIGHT_BE.get(), 
            (lvl, blockPos, blockState, entity) -> entity.tick(lvl, blockPos, blockState));
    }

    @Nullable
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper
                (BlockEntityType<A> type, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker)
    {
        // The cast holds because a ticker is returned only when the requested type is the expected
        // one; any other type gets null and no ticking.
        return expectedType == type ? (BlockEntityTicker<A>) ticker : null;
    }
}

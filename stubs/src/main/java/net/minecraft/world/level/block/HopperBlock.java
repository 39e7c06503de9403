/*
 * States carry only a facing, which defaults to down, with no enabled property unlike the game's
 * hopper; the server ticker is returned for any type and filters with instanceof instead.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** Stand-in for the host's HopperBlock: a hopper holding a HopperBlockEntity (it moves items). */
public class HopperBlock extends BaseEntityBlock {
    /** The side the hopper feeds: down or a horizontal side. */
    public static final DirectionProperty f_54021_ = DirectionProperty.of("facing",
            Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    public HopperBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_54021_, Direction.DOWN));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54021_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HopperBlockEntity(pos, state);
    }

    /** On the server the hopper moves items each tick (see HopperBlockEntity.pushItemsTick). */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : (l, pos, st, be) -> {
            if (be instanceof HopperBlockEntity hopper) {
                HopperBlockEntity.pushItemsTick(l, pos, st, hopper);
            }
        };
    }
}

package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** Stand-in for the host's AmethystClusterBlock: a crystal bud pointing away from the face it grows on. */
public class AmethystClusterBlock extends AmethystBlock {
    /** Whether the bud stands in water. */
    public static final BooleanProperty f_152005_ = BooleanProperty.m_61465_("waterlogged");
    /** The side the bud points to. */
    public static final DirectionProperty f_152006_ = BlockStateProperties.f_61372_;

    private final int height;
    private final int aabbOffset;

    public AmethystClusterBlock(int height, int aabbOffset, BlockBehaviour.Properties properties) {
        super(properties);
        this.height = height;
        this.aabbOffset = aabbOffset;
        this.m_49959_(this.m_49966_().m_61124_(f_152005_, false).m_61124_(f_152006_, net.minecraft.core.Direction.UP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_152005_, f_152006_);
    }

    /** Points away from the clicked face. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_152006_, context.m_43719_());
    }


    /** A waterlogged bud holds a water source. */
    @Override
    protected FluidState getFluidState(BlockState state) {
        return state.m_61143_(f_152005_) ? new FluidState(Fluids.f_76193_, 8) : FluidState.EMPTY;
    }
}

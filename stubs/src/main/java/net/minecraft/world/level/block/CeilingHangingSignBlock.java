/*
 * Turns the 0 to 15 rotation into degrees (5 gives 112.5) and makes hanging-sign block entities;
 * unlike the game's block, its states have no waterlogged property.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Stand-in for the host's CeilingHangingSignBlock: a sign hanging from a ceiling, holding a HangingSignBlockEntity. */
public class CeilingHangingSignBlock extends SignBlock {
    private static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 15);

    public CeilingHangingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties, type);
        this.m_49959_(this.m_49966_().m_61124_(BlockStateProperties.f_61386_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ROTATION, BlockStateProperties.f_61386_);
    }

    @Override
    public float m_276903_(BlockState state) {
        return state.m_61143_(ROTATION) * 22.5F;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HangingSignBlockEntity(pos, state);
    }
}

/*
 * Defines a horizontally facing block with no block entity; its default state faces NORTH, and on
 * placement FACING is set to face back toward the placer. Two overrides ignore their arguments and
 * return the fixed values true and 1.0F, so every position and facing behaves alike.
 */
package net.valnerel.Odyssey.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

public class JuanTheTutorialBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public JuanTheTutorialBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Returns true for every state; FACING has no effect on it.
     */
    public boolean m_7923_(BlockState pState) {
        return true;
    }

    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }
}

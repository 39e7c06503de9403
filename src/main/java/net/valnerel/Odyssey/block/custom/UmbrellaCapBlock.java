/*
 * Block whose properties are fixed inside its no-argument constructor, so callers cannot supply
 * their own. Its m_7420_ override answers true for every state, world and position.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class UmbrellaCapBlock extends Block {
    public UmbrellaCapBlock() {
        // The chain sets 0.2f and a constant 12 for every state. Each of the four trailing
        // predicates returns false whatever state, world, position or entity it is given.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283869_)
                .m_60978_(0.2f)
                .m_60918_(SoundType.f_56711_)
                .m_60953_(state -> 12)
                .m_60955_()
                .m_60922_((state, world, pos, ent) -> false)
                .m_60924_((state, world, pos) -> false)
                .m_60960_((state, world, pos) -> false)
                .m_60971_((state, world, pos) -> false));
    }
    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }
}

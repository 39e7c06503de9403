/*
 * A plain block whose properties are fixed in its no-argument constructor, so every instance is
 * built the same way.
 */
package net.valnerel.Odyssey.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WhiteBricksBlock extends Block {
    public WhiteBricksBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(2.0f, 6.0f).m_60999_().m_60918_(SoundType.f_56742_));
    }
}

package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Stand-in for the host's StandingSignBlock: a sign on a post, turned in sixteenths of a circle. */
public class StandingSignBlock extends SignBlock {
    private static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation", 0, 15);

    public StandingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties, type);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the rotation is declared here, while Minecraft's standing sign also has a
        // waterlogged property.
        builder.m_61104_(ROTATION);
    }

    @Override
    public float m_276903_(BlockState state) {
        return state.m_61143_(ROTATION) * 22.5F;
    }
}

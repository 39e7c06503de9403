package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Stand-in for the host's SignBlock: a sign of a wood type, holding a SignBlockEntity. */
public abstract class SignBlock extends BaseEntityBlock {
    private final WoodType type;

    protected SignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties);
        this.type = type;
    }

    /** The sign's turn about the vertical axis, in degrees. */
    public abstract float m_276903_(BlockState state);

    /** The wood type. */
    public WoodType type() {
        return type;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SignBlockEntity(pos, state);
    }

    /** The turn in degrees of a horizontal facing: south 0, west 90, north 180, east 270. */
    static float degreesOf(net.minecraft.core.Direction facing) {
        return facing.m_122416_() * 90.0F;
    }
}

package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the host's HangingSignBlockEntity: a sign's text on a hanging sign (narrower lines). */
public class HangingSignBlockEntity extends SignBlockEntity {
    private static final BlockEntityType<HangingSignBlockEntity> HANGING_SIGN =
            BlockEntityType.Builder.m_155273_(HangingSignBlockEntity::new, Blocks.f_244319_, Blocks.f_244093_).m_58966_(null);

    /** A vanilla hanging sign's block entity. */
    public HangingSignBlockEntity(BlockPos pos, BlockState state) {
        this(HANGING_SIGN, pos, state);
    }

    public HangingSignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int m_245065_() {
        return 9;
    }

    @Override
    public int m_245123_() {
        return 60;
    }
}

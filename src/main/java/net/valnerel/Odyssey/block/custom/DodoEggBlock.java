/*
 * Hatches a baby dodo through a chain of scheduled ticks rather than random ticks. Placement
 * schedules the first tick. Each tick at HATCH 0 or 1 raises it by one, plays a crack sound and
 * schedules the next tick, and a tick at HATCH 2 removes the egg and spawns the baby. With
 * TICKS_PER_STAGE at 6000, an egg placed at tick 0 reaches stage 1 at 6000 and stage 2 at 12000,
 * then hatches at 18000.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.custom.DodoEntity;

import org.jetbrains.annotations.Nullable;

public class DodoEggBlock extends Block
{
    /**
     * Three stages, 0 to 2; hatching happens on the tick after stage 2 is reached, not on reaching
     * it.
     */
    public static final IntegerProperty HATCH = IntegerProperty.m_61631_("hatch", 0, 2);
    /**
     * A box 6 pixels wide and 9 tall, centred on the floor of the cell.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5.0d, 0.0d, 5.0d,
                                                                11.0d, 9.0d, 11.0d);
    private static final int TICKS_PER_STAGE = 6000; // 5 minutes

    public DodoEggBlock(Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HATCH, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(HATCH);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Every egg starts at stage 0, whatever the placement context.
        return this.m_49966_().m_61124_(HATCH, 0);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        if (!level.f_46443_)
        {
            int currentHatch = state.m_61143_(HATCH);
            if (currentHatch < 2)
            {
                level.m_7731_(pos, state.m_61124_(HATCH, currentHatch + 1), 2);
                level.m_5594_(null, pos, SoundEvents.f_12534_,
                              SoundSource.BLOCKS, 0.7F,
                                            0.9F + random.m_188501_() * 0.2F);
                // Without this reschedule the egg would stay at its new stage and never hatch.
                level.m_186460_(pos, this, TICKS_PER_STAGE);
            }
            else
            {
                hatch(level, pos);
            }
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        if (!level.f_46443_)
        {
            // Starts the hatch chain; the first stage change comes TICKS_PER_STAGE ticks after
            // placement.
            level.m_186460_(pos, this, TICKS_PER_STAGE);
        }
    }

    private void hatch(ServerLevel level, BlockPos pos)
    {
        // The egg is removed first, without drops, so the cell is empty for the baby and the egg
        // yields no item.
        level.m_46961_(pos, false);
        level.m_5594_(null, pos, SoundEvents.f_12535_,
                      SoundSource.BLOCKS, 0.7F,
                                    0.9F + level.f_46441_.m_188501_() * 0.2F);

        DodoEntity baby = ModEntities.DODO.get().m_20615_(level);
        // If creation returns null the egg is already gone and nothing is spawned.
        if (baby != null)
        {
            // A negative age of -24000 spawns the dodo as a baby.
            baby.m_146762_(-24000);

            // Centred horizontally in the cell at its floor height, with zero yaw and pitch.
            baby.m_7678_(
                    pos.m_123341_() + 0.5,
                    pos.m_123342_(),
                    pos.m_123343_() + 0.5,
                    0.0F, 0.0F);

            level.m_7967_(baby);
            level.m_46796_(2001, pos, Block.m_49956_(this.m_49966_()));
        }
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state,
                                                        @Nullable BlockEntity blockEntity, ItemStack tool)
    {
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    }
}

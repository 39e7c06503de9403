package net.valnerel.Odyssey.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.valnerel.Odyssey.effect.ModEffects;

public class ChargedYbrialLogBlock extends RotatedPillarBlock
{
    public ChargedYbrialLogBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        // Base placement handling runs before the tick is scheduled.
        super.m_6807_(state, level, pos, oldState, isMoving);
        
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel)
        {
            // Schedule the effect tick 40 game ticks after placement
            level.m_186460_(pos, this, 40);
        }
    }

    /**
     * Runs once per placed log, from the tick m_6807_ schedules: applies MIRACLE to every player in
     * the search box, plays a sound at each player and spawns particles.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        AABB searchArea = new AABB(pos).m_82400_(10.0D);
        List<Player> players = level.m_45976_(Player.class, searchArea);
        
        for (Player player : players)
        {
            // Give miracle effect to all players within 10 blocks
            player.m_7292_(new MobEffectInstance(ModEffects.MIRACLE.get(), 72000, 0)); // 1 hour duration

            // Play sound effect
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // Add particle effects around the block
        for (int i = 0; i < 100; i++)
        {
            // (r - 0.5) * 3 maps a draw in [0, 1) to [-1.5, 1.5) around the centre. Y uses r *
            // 3, so it only rises: 0 to 3 above centre.
            double offsetX = (random.m_188500_() - 0.5) * 3;
            double offsetY = random.m_188500_() * 3;
            double offsetZ = (random.m_188500_() - 0.5) * 3;

            // Both particle kinds reuse the same offsets, so they appear in pairs: 100 loops
            // give 100 of each.
            level.m_8767_(ParticleTypes.f_175828_,
                    pos.m_123341_() + 0.5 + offsetX,
                    pos.m_123342_() + 0.5 + offsetY,
                    pos.m_123343_() + 0.5 + offsetZ,
                    1, 0.0, 0.1, 0.0, 0.1);

            level.m_8767_(ParticleTypes.f_123810_,
                    pos.m_123341_() + 0.5 + offsetX,
                    pos.m_123342_() + 0.5 + offsetY,
                    pos.m_123343_() + 0.5 + offsetZ,
                    1, 0.0, 0.05, 0.0, 0.05);
        }
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos)
    {
        // Fixed value for every state of this block.
        return 12;
    }
}

/*
 * Turns a catalyst block into a delayed boss spawn. When used on the server it removes itself,
 * clears a 5-by-5 area three layers high starting at its own level, and after a countdown spawns a
 * ResonanceCreeperEntity at the block centre with a sound. The use handler queues the clearing
 * through the server's execute. The clearing then registers a listener on the Forge event bus that
 * counts END phases of server ticks in a one-element array and, once the count reaches zero,
 * unregisters itself and hands a prepared TickTask to the server.
 */
package net.valnerel.Odyssey.block.custom;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;

public class ResonanceCatalystBlock extends Block {
    public ResonanceCatalystBlock(Properties pProperties) {
        super(pProperties);
    }

    // Main body with a thin slab on top
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(4, 0, 4, 12, 9, 12),  // Main block body
            Block.m_49796_(4.5, 9, 4.5, 11.5, 10, 11.5)  // Thin top layer
    );

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
                                     InteractionHand pHand, BlockHitResult pHit) {
        // The work happens only on a ServerLevel, but SUCCESS is returned on both sides so the use
        // is consumed either way.
        if (!pLevel.f_46443_ && pLevel instanceof ServerLevel serverLevel) {
            // Remove the catalyst
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 3);

            // Schedule the boss spawn on the server
            scheduleBossSpawn(serverLevel, pPos);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    private void scheduleBossSpawn(ServerLevel level, BlockPos pos) {
        // Queued through execute rather than run inline, so the clearing happens after the use
        // handler has returned.
        level.m_7654_().execute(() -> {
            spawnBossAndClearArea(level, pos);
        });
    }

    public static void spawnBossAndClearArea(ServerLevel level, BlockPos pos) {
        int radius = 2;

        // x and z run from -2 to 2 and y from 0 to 2, giving 5*5*3 = 75 positions, the catalyst's
        // own now-empty spot included.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = 0; y <= radius; y++) {
                    BlockPos blockPos = pos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(blockPos);

                    // Air is skipped and blocks matching Blocks.f_50752_ are kept; every other
                    // block is replaced with the same state and flag 3 used to remove the
                    // catalyst.
                    if (!state.m_60795_() && !state.m_60713_(Blocks.f_50752_)) {
                        level.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        // The countdown is 20 END phases of server ticks.
        int delayTicks = 20;

        scheduleDelayedSpawn(level, pos, delayTicks);
    }

    private static void scheduleDelayedSpawn(ServerLevel level, BlockPos pos, int delayTicks) {
        // Kept in an array so the anonymous listener can decrement a value it captured.
        int[] ticksLeft = {delayTicks};

        // The server runs a task as soon as it has time, whatever its tick, so the task is handed
        // over only once delayTicks server ticks have ended.
        TickTask task =
                new TickTask(level.m_7654_().m_129921_() + delayTicks, () -> {
                    // Placed at the block centre: pos (10, 64, -3) gives (10.5, 64.5, -2.5).
                    ResonanceCreeperEntity boss = new ResonanceCreeperEntity(ModEntities.RESONANCE_CREEPER.get(), level);
                    boss.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
                    boss.m_6518_(level, level.m_6436_(pos), MobSpawnType.TRIGGERED, null, null);
                    level.m_7967_(boss);
                    level.m_5594_(null, pos, SoundEvents.f_215781_, SoundSource.HOSTILE, 1.5F, 0.8F);
                });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class,
                new Consumer<TickEvent.ServerTickEvent>() {
                    @Override
                    public void accept(TickEvent.ServerTickEvent event) {
                        // START phases are ignored; the count drops before the comparison, so with
                        // 20 the task is handed over on the 20th END after registration.
                        if (event.phase == TickEvent.Phase.END && --ticksLeft[0] <= 0) {
                            MinecraftForge.EVENT_BUS.unregister(this);
                            level.m_7654_().m_6937_(task);
                        }
                    }
                });
    }
}

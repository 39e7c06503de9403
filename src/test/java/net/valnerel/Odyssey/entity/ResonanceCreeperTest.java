/*
 * Spawns the resonance creeper on a placed block at a chosen distance along z and checks its
 * behaviour tick by tick. The player's boss bar tracks its health out of 1300, the fuse runs 40
 * ticks to a radius-15 explosion, and the laser waits 300 ticks at range before it hurts. A third
 * test feeds it twelve non-player damage types, which it rejects, then kills it with a player
 * attack to get the core.
 */
package net.valnerel.Odyssey.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;
import net.valnerel.Odyssey.entity.custom.ResonanceLaserEntity;
import net.valnerel.Odyssey.item.ModItems;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The resonance creeper's boss bar, fuse, laser, immunities and core drop. */
class ResonanceCreeperTest {
    /**
     * Floors z for the supporting block, so z 4.5 gives the block at (0, 63, 4) and the creeper at
     * (0.5, 64, 4.5).
     */
    static ResonanceCreeperEntity creeper(StandInGame game, double z) {
        game.level.m_46597_(new BlockPos(0, 63, (int) Math.floor(z)), Blocks.f_50069_.m_49966_());
        ResonanceCreeperEntity creeper = ModEntities.RESONANCE_CREEPER.get().m_20615_(game.level);
        creeper.m_6034_(0.5, 64, z);
        game.level.m_7967_(creeper);
        return creeper;
    }

    @Test
    void creeperShowsItsBarAndExplodesAfterItsFuseNearThePlayer() {
        StandInGame game = Launch.game();
        ResonanceCreeperEntity creeper = creeper(game, 4.5);
        game.tick(1);
        BossEvent bar = game.player.bossBars().iterator().next();
        assertEquals(1.0F, bar.m_142717_());
        assertTrue(creeper.isExploding(), "4 blocks away lights the fuse");
        // The bar at 1299/1300 below shows this hit cost the creeper one point of health.
        game.player.m_5706_(creeper);
        // Thirty-nine ticks after the lighting tick there is still no explosion; the next tick
        // sets it off.
        game.tick(39);
        assertEquals(1299.0F / 1300.0F, bar.m_142717_(), 1.0E-6);
        assertTrue(game.level.explosions().isEmpty());
        game.tick(1);
        Explosion explosion = game.level.explosions().get(0);
        assertSame(creeper, explosion.source());
        assertEquals(15.0F, explosion.radius());
        assertFalse(creeper.isExploding());
    }

    @Test
    void laserFiresOnlyAfter300TicksBeyond15BlocksAndFuseOnlyFrom2To6() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        ResonanceCreeperEntity creeper = creeper(game, 1.5);
        game.tick(200);
        assertFalse(creeper.isExploding(), "1 block is too near for the fuse");
        // Blocks at z 10 and 20 give the creeper ground to stand on when it is moved there.
        game.level.m_46597_(new BlockPos(0, 63, 10), Blocks.f_50069_.m_49966_());
        game.level.m_46597_(new BlockPos(0, 63, 20), Blocks.f_50069_.m_49966_());
        creeper.m_6034_(0.5, 64, 10.5);
        game.tick(400);
        assertFalse(creeper.isExploding() || creeper.isLasering(), "10 blocks: neither attack");

        creeper.m_6034_(0.5, 64, 20.5);
        // At 20 blocks, lasering starts on the 300th tick and not before.
        game.tick(299);
        assertFalse(creeper.isLasering());
        game.tick(1);
        assertTrue(creeper.isLasering());
        // The laser hurts only on its 20th tick, taking 18 of the player's 20 health.
        game.tick(19);
        assertEquals(20.0F, player.m_21223_());
        game.tick(1);
        assertEquals(2.0F, player.m_21223_(), "the laser hits for 18");
        List<ResonanceLaserEntity> lasers = game.level.m_45976_(ResonanceLaserEntity.class, creeper.m_20191_().m_82400_(4));
        assertEquals(1, lasers.size());
        game.client.renderFrame(0);
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // The client copy of the laser is drawn into a recording buffer, so the test can read the
        // textures and vertex positions it produced.
        game.client.m_91290_().m_114384_(Launch.seen(game, lasers.get(0)), 0, 0, 0, 0, 0, new PoseStack(), buffer, 15728880);
        assertEquals(List.of(new ResourceLocation("odyssey_cnm", "textures/entity/void_sphere_rc.png")),
                buffer.vertexCounts().keySet().stream().map(RenderType::texture).toList(), "the client draws the beam");
        // The midpoint of the first two recorded vertices must sit at half the laser's height
        // above its origin, so the beam is anchored at mid-height.
        Vector3f mid = buffer.positions().get(0).add(buffer.positions().get(1), new Vector3f()).mul(0.5F);
        assertEquals(0.0F, mid.distance(0, lasers.get(0).m_20206_() * 0.5F, 0), 1.0E-4F, "the beam starts at the laser's mid-height");
        game.tick(20);
        assertTrue(lasers.get(0).m_213877_(), "the beam is gone after a second");
    }

    @Test
    void creeperShrugsOffTheWorldButNotThePlayerAndDropsItsCore() {
        StandInGame game = Launch.game();
        ResonanceCreeperEntity creeper = creeper(game, 30.5);
        for (var type : List.of(DamageTypes.f_268434_, DamageTypes.f_268448_, DamageTypes.f_268450_, DamageTypes.f_268468_,
                DamageTypes.f_268482_, DamageTypes.f_268546_, DamageTypes.f_268565_, DamageTypes.f_268585_,
                DamageTypes.f_268631_, DamageTypes.f_268671_, DamageTypes.f_268714_, DamageTypes.f_268739_)) {
            // Each listed type must be refused even at 2000 damage, and health stays at the 1300
            // maximum afterwards.
            assertFalse(creeper.m_6469_(new DamageSource(type), 2000.0F), type.toString());
        }
        assertEquals(1300.0F, creeper.m_21223_());
        // A player attack of the same size is accepted and kills, dropping exactly one item, the
        // resonance core.
        assertTrue(creeper.m_6469_(game.player.m_269291_().m_269075_(game.player), 2000.0F));
        List<ItemEntity> drops = game.level.m_45976_(ItemEntity.class, creeper.m_20191_().m_82400_(2));
        assertEquals(1, drops.size());
        assertSame(ModItems.RESONANCE_CORE.get(), drops.get(0).m_32055_().m_41720_());
    }
}

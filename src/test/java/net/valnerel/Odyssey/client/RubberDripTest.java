/*
 * Two client-side tests follow rubber drip particles. The first builds a rubber log and a
 * south-facing extractor, with a block below the extractor. It runs the game ten ticks, takes the
 * first RubberDripParticle from the client particle engine and tracks its position and life tick
 * by tick. The second creates two drops directly through the particle engine: one high up and one
 * just above a placed block. It ticks only the client to see which ends first.
 */
package net.valnerel.Odyssey.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.block.custom.ExtractorBlock;
import net.valnerel.Odyssey.client.particle.RubberDripParticle;
import net.valnerel.Odyssey.particle.ModParticles;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The extractor's rubber drops fall on the client and are gone when they land or grow old. */
class RubberDripTest {
    @Test
    void extractorDripsRubberThatFallsIntoTheCauldronOnTheClient() {
        StandInGame game = Launch.game();
        game.level.m_7731_(new BlockPos(0, 64, 0), ModBlocks.RUBBER_LOG.get().m_49966_(), 3);
        game.level.m_7731_(new BlockPos(0, 63, 1), Blocks.f_50256_.m_49966_(), 3);
        game.level.m_7731_(new BlockPos(0, 64, 1), ModBlocks.EXTRACTOR.get().m_49966_().m_61124_(ExtractorBlock.FACING, Direction.SOUTH), 3);

        game.tick(10);

        // Each tick the client moves the drop once; it starts 0.31 in from the extractor's south edge.
        Particle drop = game.client.particleEngine().particles().stream()
                .filter(RubberDripParticle.class::isInstance).findFirst().orElseThrow();
        // The expected x is the block centre, 0 + 0.5. The expected z is the extractor's z of 1
        // plus the 0.31 given above. The y of 64.08 sits just above the extractor's base at 64,
        // and the tolerances absorb movement already made.
        assertEquals(0.5, drop.x(), 0.1);
        assertEquals(64.08, drop.y(), 0.05);
        assertEquals(1.31, drop.z(), 0.1);
        game.tick(1);
        // A single tick has to keep the drop alive while taking it from about 64.08 to below
        // 64.02, so it falls by more than 0.06 per tick.
        assertTrue(drop.isAlive() && drop.y() < 64.02, "it falls");
        game.tick(3);
        // Three ticks later the drop is dead. The second test shows drops live 40 ticks, so
        // reaching the block below, not age, ended this one.
        assertFalse(drop.isAlive(), "gone in the cauldron long before its 40 ticks");
    }

    @Test
    void dropIsGoneWhenItLandsOrAfterTwoSeconds() {
        StandInGame game = Launch.game();
        // All three velocities are zero, and the drop starts at y 80, far above the ground, so
        // only its age should end it.
        Particle falling = game.client.particleEngine().createParticle(ModParticles.RUBBER_DRIP.get(), 0.5, 80.0, 0.5, 0, 0, 0);
        game.client.f_91073_.m_7731_(new BlockPos(5, 62, 5), Blocks.f_50069_.m_49966_(), 3);
        Particle landing = game.client.particleEngine().createParticle(ModParticles.RUBBER_DRIP.get(), 5.5, 64.0, 5.5, 0, 0, 0);

        // After forty client ticks, the drop started two blocks above the block at (5,62,5) must
        // have reached it. The high drop reaches its age limit without yet being removed.
        for (int tick = 0; tick < 40; tick++) {
            game.client.tick();
        }
        assertFalse(landing.isAlive(), "landed on the stone");
        assertTrue(falling.isAlive());
        // The 41st client tick is the one that removes the high drop, so a drop lives through
        // exactly 40 client ticks.
        game.client.tick();
        assertFalse(falling.isAlive(), "40 ticks old");
    }
}

/*
 * Applies the mod's effects to the StandInGame player and counts what follows. The cursed test
 * spawns a cow and toggles the static terror-mode flag. It checks darkness, frozen animals, angels
 * near each cursed player and their cleanup once the effect runs out. The second test counts
 * logged particles for miracle and reads the movement-speed attribute under stuffed.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.effect.ModEffects;
import net.valnerel.Odyssey.entity.custom.AngelEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Cursed darkens, freezes animals and in terror mode brings one angel, all undone at its end; Miracle and Stuffed. */
class EffectsTest {
    @Test
    void curseFreezesAnimalsAndBringsAnAngelUntilItEnds() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        Cow cow = EntityType.f_20557_.m_20615_(game.level);
        cow.m_6034_(6.5, 64, 0.5);
        game.level.m_7967_(cow);
        // Angels are counted in a box reaching 30 blocks around the player's block position.
        AABB around = new AABB(player.m_20183_()).m_82400_(30);
        OdysseyConfig.setTerrorMode(true);
        // Terror mode is static config, so the finally block turns it off even when an assertion
        // fails, keeping it from leaking into other tests.
        try {
            player.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 40, 0));
            game.tick(5);
            assertTrue(player.m_21023_(MobEffects.f_216964_), "darkness");
            assertTrue(cow.isNoAi());
            assertEquals(90.0F, cow.f_20885_, 1.0E-3, "the cow turns its head to the player, west of it");
            assertEquals(90.0F, Launch.seen(game, cow).f_20885_, 1.0E-3, "and so does the client's cow");
            assertEquals(1, game.level.m_45976_(AngelEntity.class, around).size(), "one angel per curse");
            ServerPlayer other = new ServerPlayer(game.server, game.level, "Other");
            other.m_6034_(200.5, 64, 0.5);
            game.level.m_7967_(other);
            other.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 40, 0));
            game.tick(1);
            assertEquals(1, game.level.m_45976_(AngelEntity.class, new AABB(other.m_20183_()).m_82400_(30)).size(),
                    "a player cursed at the same time gets one too");
            // Five, one and these 34 ticks make 40, the curse's full duration, so the effect has
            // just expired here.
            game.tick(34);
            assertFalse(player.m_21023_(ModEffects.CURSED.get()));
            assertFalse(cow.isNoAi());
            assertTrue(game.level.m_45976_(AngelEntity.class, around).isEmpty());

            OdysseyConfig.setTerrorMode(false);
            // Without terror mode a new curse still freezes the cow but brings no angel.
            player.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 10, 0));
            game.tick(1);
            assertTrue(cow.isNoAi());
            assertTrue(game.level.m_45976_(AngelEntity.class, around).isEmpty(), "no angel out of terror mode");
        } finally {
            OdysseyConfig.setTerrorMode(false);
        }
    }

    @Test
    void miracleSparklesInItsFirst200TicksAndStuffedSlowsByAFifth() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        player.m_7292_(new MobEffectInstance(ModEffects.MIRACLE.get(), 72000, 0));
        game.tick(5);
        // The particle list accumulates, so 4 means one burst of two kinds at two points within
        // five ticks.
        assertEquals(4, game.level.particles().size(), "two points, two kinds, once in five ticks");
        assertEquals(2, game.level.particles().stream().filter(p -> p.particle() == ParticleTypes.f_175828_).count());
        // Reapplying with 71800 ticks left puts the player past the first 200 ticks of a
        // 72000-tick effect, so the count must stay at 4.
        player.m_7292_(new MobEffectInstance(ModEffects.MIRACLE.get(), 71800, 0));
        game.tick(10);
        assertEquals(4, game.level.particles().size(), "none after the first 200 ticks");

        double speed = player.m_21133_(Attributes.f_22279_);
        player.m_7292_(new MobEffectInstance(ModEffects.STUFFED.get(), 3, 1));
        // Amplifier 1 counts as two steps of a fifth: 1 - 0.2 × 2 = 0.6 of the base speed.
        assertEquals(speed * 0.6, player.m_21133_(Attributes.f_22279_), 1.0E-9, "amplifier 1: twice the fifth");
        // The three-tick effect ends, and the attribute returns exactly to its prior value.
        game.tick(3);
        assertEquals(speed, player.m_21133_(Attributes.f_22279_), 1.0E-9);
    }
}

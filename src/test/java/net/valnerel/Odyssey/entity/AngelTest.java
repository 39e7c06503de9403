/*
 * A single test spawns an angel at y 70 and checks that it keeps its height over 40 ticks. It
 * copies the angel through saveWithoutId and load into a fresh entity, then checks that the copy
 * keeps its height too. Finally it moves the angel close and turns the player's facing to switch
 * the stare on and off, counting the curse sounds the level records.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.custom.AngelEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The angel hovers in the air and curses a player who looks at it from up close. */
class AngelTest {
    @Test
    void angelHoversAndCursesTheGazeOnce() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        AngelEntity angel = ModEntities.ANGEL.get().m_20615_(game.level);
        angel.m_7678_(0.5, 70, 2.5, 0, 0);
        game.level.m_7967_(angel);
        // The test treats the player at 180 as facing away; at 0 the player faces the angel at z
        // 2.5.
        player.m_146922_(180.0F);
        game.tick(40);
        assertEquals(70.0, angel.m_20186_(), 0.02, "it hovers around where it was put");
        assertFalse(angel.isStaring(), "too far");

        // The saved tag is loaded into a new entity after the old one is removed, so only one
        // angel is present.
        CompoundTag saved = angel.saveWithoutId(new CompoundTag());
        angel.m_146870_();
        angel = ModEntities.ANGEL.get().m_20615_(game.level);
        angel.load(saved);
        game.level.m_7967_(angel);
        game.tick(40);
        assertEquals(70.0, angel.m_20186_(), 0.05, "loaded again, it hovers where it was saved");

        // At y 64 the angel is close enough to stare, but the player still faces away.
        angel.m_7678_(0.5, 64, 2.5, 0, 0);
        game.tick(1);
        assertFalse(angel.isStaring(), "close, but not looked at");
        player.m_146922_(0.0F);
        game.tick(3);
        assertTrue(angel.isStaring());
        // Only one curse sound is recorded across the three staring ticks, so the sound plays when
        // the gaze starts, not once per tick.
        assertEquals(1, game.level.sounds().stream().filter(s -> s.sound() == SoundEvents.f_12001_).count(),
                "the curse sounds once while the gaze lasts");
        // Turning to 90 ends the stare within one tick.
        player.m_146922_(90.0F);
        game.tick(1);
        assertFalse(angel.isStaring());
    }
}

/*
 * Drives the mod's config screen the way a player would: a click on the title screen opens it, and
 * clicks on its toggles flip the static terror and story flags in OdysseyConfig. Each flip is
 * written to the TOML file in the game directory. The terror flag is then followed into play,
 * where a short curse spawns and removes an angel and cancels the fog event. The flags are static,
 * so both tests clear them in finally blocks, which stops a failure from leaking an enabled mode
 * into later tests. background reports which texture the screen's first blit uses for each pair of
 * modes.
 */
package net.valnerel.Odyssey.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.client.screen.OdysseyConfigScreen;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.effect.ModEffects;
import net.valnerel.Odyssey.entity.custom.AngelEntity;
import net.valnerel.Odyssey.sound.ModSounds;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The title screen's button opens the config screen, whose toggles save terror and story mode. */
class ConfigScreenTest {
    // On the 427x240 GUI the config panel's corner is (103, 30); its toggles sit at x 179.
    private static final int TOGGLE_X = 190;
    /**
     * The terror toggle is 30 below the panel's top corner at y 30; the story toggle sits 80
     * lower.
     */
    private static final int TERROR_Y = 60;
    private static final int STORY_Y = 140;

    @Test
    void titleButtonOpensConfigWhoseTogglesSaveTheModesAndTerrorBringsTheAngel() throws IOException {
        StandInGame game = Launch.game();
        Path file = Launch.mod().gameDir.resolve("config/odyssey-config.toml");
        try {
            game.client.m_91152_(new TitleScreen());
            // The click at (327, 166) must be consumed, and the screen that then shows must be the
            // config screen.
            assertTrue(game.client.screen().m_6375_(327, 166, 0), "the mod's button right of the main buttons");
            OdysseyConfigScreen screen = assertInstanceOf(OdysseyConfigScreen.class, game.client.screen());

            screen.m_6375_(TOGGLE_X, TERROR_Y, 0);
            assertTrue(OdysseyConfig.isTerrorModeEnabled());
            assertTrue(Files.readString(file).contains("terrorMode = true"));
            // last reads the newest sound played, so the select sound must be the latest one after
            // the click.
            assertSame(ModSounds.SELECT_MODE.get(), last(game.client.m_91106_().played()).sound());

            screen.m_6375_(TOGGLE_X, STORY_Y, 0);
            assertTrue(OdysseyConfig.isStoryModeEnabled());
            assertTrue(Files.readString(file).contains("storyMode = true"));

            // A change that was never saved is gone when the next load reads the file back.
            OdysseyConfig.TERROR_MODE.set(false);
            // The config is found among the mod's configs by its file name and reloaded from the
            // file's directory. The override set just above must be lost, leaving both modes true
            // as saved.
            Launch.mod().configs.stream().filter(c -> c.getFileName().equals("odyssey-config.toml")).findFirst().orElseThrow()
                    .load(file.getParent());
            assertTrue(OdysseyConfig.isTerrorModeEnabled() && OdysseyConfig.isStoryModeEnabled());

            // In terror mode the curse brings an angel, and the cursed player's fog closes in.
            game.player.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 3, 0));
            // The curse lasts 3 ticks: one tick is enough for an angel to appear, and after four
            // more the curse and the angel are both gone.
            game.tick(1);
            game.client.renderFrame(0);
            assertEquals(1, game.level.entities().stream().filter(AngelEntity.class::isInstance).count());
            assertTrue(game.client.lastRenderFog().isCanceled());
            game.tick(4);
            assertEquals(0, game.level.entities().stream().filter(AngelEntity.class::isInstance).count(), "gone with the curse");

            screen.m_6375_(TOGGLE_X, TERROR_Y, 0);
            assertFalse(OdysseyConfig.isTerrorModeEnabled());
            assertTrue(Files.readString(file).contains("terrorMode = false"));
            assertSame(ModSounds.DESELECT_MODE.get(), last(game.client.m_91106_().played()).sound());
            // With terror off, the same 3-tick curse must bring no angel and leave the fog event
            // uncanceled.
            game.player.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 3, 0));
            game.tick(1);
            game.client.renderFrame(0);
            assertEquals(0, game.level.entities().stream().filter(AngelEntity.class::isInstance).count());
            assertFalse(game.client.lastRenderFog().isCanceled());
        } finally {
            // The reset runs even on failure, because the flags are static and the next test
            // expects both off at its start.
            OdysseyConfig.setTerrorMode(false);
            OdysseyConfig.setStoryMode(false);
        }
    }

    @Test
    void backgroundFollowsBothModes() {
        StandInGame game = Launch.game();
        try {
            // The file suffix counts terror as 1 and story as 2, so both off gives 0, terror alone
            // 1, story alone 2 and both 3.
            assertEquals("odyssey_cnm:textures/gui/config_background_0.png", background(game));
            OdysseyConfig.setTerrorMode(true);
            assertEquals("odyssey_cnm:textures/gui/config_background_1.png", background(game));
            OdysseyConfig.setStoryMode(true);
            assertEquals("odyssey_cnm:textures/gui/config_background_3.png", background(game));
            OdysseyConfig.setTerrorMode(false);
            assertEquals("odyssey_cnm:textures/gui/config_background_2.png", background(game));
        } finally {
            OdysseyConfig.setTerrorMode(false);
            OdysseyConfig.setStoryMode(false);
        }
    }

    private static String background(StandInGame game) {
        // The first blit drawn is taken as the background, so the background must come before any
        // other blit; orElseThrow fails if the screen blits nothing.
        game.client.m_91152_(new OdysseyConfigScreen(null));
        GuiGraphics graphics = new GuiGraphics();
        game.client.screen().m_88315_(graphics, 0, 0, 0);
        return graphics.drawn().stream().filter(d -> d.kind().equals("blit")).findFirst().orElseThrow().what();
    }

    private static <T> T last(List<T> list) {
        // An empty list throws IndexOutOfBoundsException instead of returning null.
        return list.get(list.size() - 1);
    }
}

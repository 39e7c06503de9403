/*
 * Renders client frames and checks the fog event, the RenderSystem fog values and the recorded
 * draw calls for three visual features. A cursed player in terror mode gets a near, dark,
 * spherical fog that eases in over frames and eases back out after the curse ends. The Ybrial
 * forest biome cancels the host's fog for a 15 to 30 block fog that thins above Y 120, and it
 * cross-fades the vanilla moon into the mod's own moon. frames drives rendering, assertMoon takes
 * the draws of one frame, and moonBlend reads the blend from YbrialMoonRenderer's private static
 * field.
 */
package net.valnerel.Odyssey.client;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.biomes.ModBiomes;
import net.valnerel.Odyssey.client.renderer.YbrialMoonRenderer;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.effect.ModEffects;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The cursed fog in terror mode, the Ybrial forest's fog and its moon, frame by frame. */
class FogAndSkyTest {
    /**
     * The host's own far plane distance, used to check that the fog returns to it and to work out
     * the halfway point at Y 140.
     */
    private static final float FAR = 192.0F;

    @Test
    void cursedPlayerSeesCloseDarkFogInTerrorModeOnly() {
        StandInGame game = Launch.game();
        game.player.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 1000, 0));
        try {
            frames(game.client, 1);
            assertFalse(game.client.lastRenderFog().isCanceled(), "no terror mode, no cursed fog");
            // 0.7 red is the host's fog colour and serves as the uncursed baseline.
            assertEquals(0.7F, game.client.lastFogColor().getRed(), 0.001F);

            OdysseyConfig.setTerrorMode(true);
            // Sixty frames give the fog time to close in, because it eases in rather than jumping,
            // as the next test shows.
            frames(game.client, 60);
            assertTrue(game.client.lastRenderFog().isCanceled());
            assertTrue(RenderSystem.getShaderFogStart() < 10.0F && RenderSystem.getShaderFogEnd() < 15.0F,
                    "fog " + RenderSystem.getShaderFogStart() + " to " + RenderSystem.getShaderFogEnd());
            assertSame(FogShape.SPHERE, RenderSystem.getShaderFogShape());
            assertTrue(game.client.lastFogColor().getRed() < 0.1F && game.client.lastFogColor().getBlue() < 0.1F);
        } finally {
            OdysseyConfig.setTerrorMode(false);
        }
    }

    @Test
    void cursedFogEasesBackOnceTheCurseEnds() {
        StandInGame cursed = Launch.game();
        cursed.player.m_7292_(new MobEffectInstance(ModEffects.CURSED.get(), 1000, 0));
        OdysseyConfig.setTerrorMode(true);
        try {
            frames(cursed.client, 100);
            // The freed game has no curse, yet its first frame still shows a canceled fog ending
            // between 2 and 10. The eased fog therefore carries over from the cursed game's frames
            // and recedes gradually.
            StandInGame freed = Launch.game();
            frames(freed.client, 1);
            float end = RenderSystem.getShaderFogEnd();
            assertTrue(freed.client.lastRenderFog().isCanceled());
            assertTrue(end > 2.0F && end < 10.0F && RenderSystem.getShaderFogStart() < end, "fog end " + end);
            frames(freed.client, 50);
            assertTrue(RenderSystem.getShaderFogEnd() > end, "the fog draws back slowly");
            // After 400 more frames the fog has fully returned: the event is no longer canceled
            // and the colour is back to 0.7 red.
            frames(freed.client, 400);
            assertFalse(freed.client.lastRenderFog().isCanceled(), "the host's fog again");
            assertEquals(0.7F, freed.client.lastFogColor().getRed(), 0.01F);
        } finally {
            OdysseyConfig.setTerrorMode(false);
        }
    }

    @Test
    void ybrialForestThickensFogAndTurnsTheMoonFadingWithHeight() throws ReflectiveOperationException {
        StandInGame game = Launch.game();
        Minecraft client = game.client;
        // The forest biome is looked up in the registry and forced onto the client level;
        // orElseThrow fails if the key is not registered.
        client.f_91073_.setBiome(client.f_91073_.m_9598_().m_175515_(Registries.f_256952_).m_203636_(ModBiomes.YBRIAL_FOREST).orElseThrow());
        frames(client, 24);
        // After 24 frames plus the one assertMoon draws, the blend is at the halfway point, so the
        // fade takes many frames rather than one.
        assertMoon(0.5F);
        // Another 375 frames let the fog and the blend settle at their full forest values.
        frames(client, 375);
        ViewportEvent.RenderFog fog = client.lastRenderFog();
        assertTrue(fog.isCanceled());
        assertEquals(15.0F, fog.getNearPlaneDistance(), 0.01F);
        assertEquals(30.0F, fog.getFarPlaneDistance(), 0.01F);
        assertEquals(100F / 255F, client.lastFogColor().getRed(), 0.01F);
        assertEquals(115F / 255F, client.lastFogColor().getBlue(), 0.01F);
        assertEquals(1.0F, moonBlend());
        // Midnight of the sixth day: the moon stands overhead in its sixth phase, second row, second column.
        client.f_91073_.setDayTime(5 * 24000 + 18000);
        List<BufferUploader.Draw> moon = assertMoon(1.0F);
        for (BufferBuilder.Vertex vertex : moon.get(1).vertices()) {
            assertEquals(100.0F, vertex.position().y(), 0.01F);
            // With the phases laid out four to a row, u from 0.25 to 0.5 is the second column, and
            // v of 0.5 or more is the lower row.
            assertTrue(vertex.u() >= 0.25F && vertex.u() <= 0.5F && vertex.v() >= 0.5F);
        }

        // Above Y 120 the fog thins over 40 blocks: at 140 it is halfway back to the host's.
        LocalPlayer player = client.f_91074_;
        player.m_6034_(0.5, 140.0 - (player.m_20188_() - player.m_20186_()), 0.5);
        frames(client, 1);
        // At Y 140, halfway between 120 and 160, the far plane lies midway between the forest's 30
        // and FAR: (192 + 30) / 2 = 111.
        assertEquals((FAR + 30.0F) / 2, client.lastRenderFog().getFarPlaneDistance(), 0.01F);

        // Sets the client biome to the one the server level reports at the player's position,
        // which takes the player out of the forest for the fade back.
        client.f_91073_.setBiome(game.level.m_204166_(player.m_20183_()));
        frames(client, 410);
        assertFalse(client.lastRenderFog().isCanceled());
        assertEquals(FAR, client.lastRenderFog().getFarPlaneDistance());
        assertEquals(0.0F, moonBlend());
        // One more frame must add no recorded draws at all.
        int drawn = BufferUploader.draws().size();
        frames(client, 1);
        assertEquals(drawn, BufferUploader.draws().size(), "no moon of its own outside the forest");
    }

    /** Draws one frame; its moon is the vanilla phases faded out and the Ybrial phases faded in. */
    private static List<BufferUploader.Draw> assertMoon(float blend) {
        // Counting the draws before the frame means the slice holds only this frame's draws. Their
        // textures must be exactly the vanilla moon and then the Ybrial moon, in that order.
        int before = BufferUploader.draws().size();
        frames(Minecraft.m_91087_(), 1);
        List<BufferUploader.Draw> moon = BufferUploader.draws().subList(before, BufferUploader.draws().size());
        assertEquals(List.of(new ResourceLocation("minecraft", "textures/environment/moon_phases.png"),
                new ResourceLocation("odyssey_cnm", "textures/environment/moon_phases_ybrial_zone.png")),
                moon.stream().map(BufferUploader.Draw::texture).toList());
        // Alpha is colour index 3. At blend 0.5 both moons draw at half strength; at 1.0 the
        // vanilla moon is fully transparent.
        assertEquals(1.0F - blend, moon.get(0).color()[3], 0.02F);
        assertEquals(blend, moon.get(1).color()[3], 0.02F);
        // The Ybrial moon is a single quad of four vertices.
        assertEquals(4, moon.get(1).vertices().size());
        return moon;
    }

    private static void frames(Minecraft client, int count) {
        for (int i = 0; i < count; i++) {
            client.renderFrame(0);
        }
    }

    private static float moonBlend() throws ReflectiveOperationException {
        // The lookup depends on the field keeping the name currentMoonBlend, and getFloat(null)
        // works only because the field is static.
        var field = YbrialMoonRenderer.class.getDeclaredField("currentMoonBlend");
        field.setAccessible(true);
        return field.getFloat(null);
    }
}

/*
 * Thickens and tints the fog while the camera entity stands in the YBRIAL_FOREST biome.
 * currentFogBlend is shared state: onRenderFog steps it by TRANSITION_SPEED toward 1 inside the
 * biome and toward 0 outside. onFogColor only reads it, so the colour follows whatever value the
 * last fog event left. Both handlers scale the blend by a height factor that fades the effect
 * above y 120.
 */
package net.valnerel.Odyssey.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.biomes.ModBiomes;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class YbrialFogRenderer {

    /**
     * At full blend the fog ends at 30 blocks and starts at 30 × 0.5 = 15.
     */
    private static final float FOG_DISTANCE = 30.0f;
    private static final float FOG_START_MULTIPLIER = 0.5f;
    private static final float MAX_FOG_HEIGHT = 120.0f;

    /**
     * Moves once per fog event rather than per unit of time, so a full fade takes 1 / 0.0025 = 400
     * events.
     */
    private static float currentFogBlend = 0.0f;
    private static final float TRANSITION_SPEED = 0.0025f; // How fast the fog fades in/out (0.0-1.0)

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Camera camera = event.getCamera();
        ClientLevel level = (ClientLevel) camera.m_90592_().m_9236_();

        if (level != null) {
            // A biome with no key yields null here and counts as outside the forest.
            ResourceKey<Biome> biomeKey = level.m_204166_(camera.m_90592_().m_20183_()).m_203543_().orElse(null);
            boolean isInYbrialForest = biomeKey != null && biomeKey.equals(ModBiomes.YBRIAL_FOREST);

            // Smoothly transition fog in/out
            if (isInYbrialForest) {
                currentFogBlend = Math.min(1.0f, currentFogBlend + TRANSITION_SPEED);
            } else {
                currentFogBlend = Math.max(0.0f, currentFogBlend - TRANSITION_SPEED);
            }

            if (currentFogBlend > 0.0f) {
                double playerY = camera.m_90583_().f_82480_;

                // Calculate height-based fade factor
                float heightFactor = 1.0f;
                // The factor is 1 at or below y 120 and falls linearly to 0 at y 160. At y 140 it
                // is 1 - 20 / 40 = 0.5.
                if (playerY > MAX_FOG_HEIGHT) {
                    heightFactor = Math.max(0.0f, 1.0f - (float)(playerY - MAX_FOG_HEIGHT) / 40.0f);
                }

                // Blend between normal fog and ybrial fog
                float blendedFogStart = Mth.m_14179_(currentFogBlend * heightFactor,
                        event.getNearPlaneDistance(),
                        FOG_DISTANCE * FOG_START_MULTIPLIER);
                // Height and biome blend are combined into one factor, so either one reaching 0
                // leaves the event's own distances in place.
                float blendedFogEnd = Mth.m_14179_(currentFogBlend * heightFactor,
                        event.getFarPlaneDistance(),
                        FOG_DISTANCE);

                event.setNearPlaneDistance(blendedFogStart);
                event.setFarPlaneDistance(blendedFogEnd);
                // Along with cancelling the event, the same start and end are written straight to
                // the shader fog below.
                event.setCanceled(true);

                RenderSystem.setShaderFogStart(blendedFogStart);
                RenderSystem.setShaderFogEnd(blendedFogEnd);
            }
        }
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Camera camera = event.getCamera();
        ClientLevel level = (ClientLevel) camera.m_90592_().m_9236_();

        if (level != null) {
            // There is no biome check here; the colour relies entirely on the blend that
            // onRenderFog maintains.
            if (currentFogBlend > 0.0f) {
                double playerY = camera.m_90583_().f_82480_;

                // Calculate height-based fade factor
                float heightFactor = 1.0f;
                if (playerY > MAX_FOG_HEIGHT) {
                    heightFactor = Math.max(0.0f, 1.0f - (float)(playerY - MAX_FOG_HEIGHT) / 40.0f);
                }

                // Target fog color (dark blue-gray)
                float targetRed = 100f / 255f;
                // The target colour is (100, 100, 115) out of 255.
                float targetGreen = 100f / 255f;
                float targetBlue = 115f / 255f;

                // Blend between current color and target color
                float currentRed = event.getRed();
                float currentGreen = event.getGreen();
                float currentBlue = event.getBlue();

                // The fog distances use this same product, so colour and distance fade together.
                float blendFactor = currentFogBlend * heightFactor;

                event.setRed(Mth.m_14179_(blendFactor, currentRed, targetRed));
                event.setGreen(Mth.m_14179_(blendFactor, currentGreen, targetGreen));
                event.setBlue(Mth.m_14179_(blendFactor, currentBlue, targetBlue));
            }
        }
    }
}

package net.valnerel.Odyssey.event;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.effect.ModEffects;

/**
 * Client-only subscriber. The fog and color state below is static, so it carries over between
 * frames and worlds for the whole client session.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CursedFogHandler {

    /**
     * Current values ease toward the targets by a fixed fraction per fog event, so the speed of
     * the fade depends on how often the event fires, not on elapsed time.
     */
    private static float currentFogStart = 0;
    private static float currentFogEnd = 0;
    private static float targetFogStart = 0;
    private static float targetFogEnd = 0;
    private static float currentColorR = 1.0f;
    private static float currentColorG = 1.0f;
    private static float currentColorB = 1.0f;
    private static float targetColorR = 1.0f;
    private static float targetColorG = 1.0f;
    private static float targetColorB = 1.0f;
    /**
     * Set once the curse has moved the fog. Only then does the way back apply; before it the
     * current values above are not the ones on screen.
     */
    private static boolean curseFogShown = false;

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // With the config switch off nothing is updated, so the current values stay where they
        // were and resume from there when it is switched back on.
        if (!OdysseyConfig.isTerrorModeEnabled()) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        if (player.m_21023_(ModEffects.CURSED.get())) {
            // Densidad objetivo agresiva
            targetFogStart = -2.0f;
            // A start below zero and an end of 2 pull the fog in to about two units from the
            // camera.
            targetFogEnd = 2.0f;

            // Transición suave hacia la densidad objetivo
            currentFogStart = lerp(currentFogStart, targetFogStart, 0.05f);
            // At 0.05 per event, 5% of the remaining gap closes each time. From an end of 100,
            // after 10 events the end is 2 + 98 × 0.95^10 ≈ 60.7.
            currentFogEnd = lerp(currentFogEnd, targetFogEnd, 0.05f);

            event.setNearPlaneDistance(currentFogStart);
            event.setFarPlaneDistance(currentFogEnd);
            event.setFogShape(FogShape.SPHERE);
            // Cancelling is what makes the values set here replace the default fog for this frame.
            event.setCanceled(true);
            curseFogShown = true;
        } else {
            // Transición de salida de densidad
            targetFogStart = event.getFarPlaneDistance() * 0.75f;
            // The targets follow the far plane on every event, so a render distance change moves
            // them mid-fade. For example, a far plane of 192 gives a target of 144 to 192.
            targetFogEnd = event.getFarPlaneDistance();

            // Transición suave hacia el estado normal
            currentFogStart = lerp(currentFogStart, targetFogStart, 0.02f);
            // The exit eases at 0.02, so leaving the curse fades out more slowly than entering at
            // 0.05.
            currentFogEnd = lerp(currentFogEnd, targetFogEnd, 0.02f);

            // Solo aplicar la niebla interpolada si aún no hemos llegado al objetivo final
            if (curseFogShown && Math.abs(currentFogEnd - targetFogEnd) > 0.1f) {
                // Only the end is compared. Once it is within 0.1 of the far plane the event is
                // left uncancelled and the default fog applies, even if the start is still off.
                event.setNearPlaneDistance(currentFogStart);
                event.setFarPlaneDistance(currentFogEnd);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        if (!OdysseyConfig.isTerrorModeEnabled()) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        if (player.m_21023_(ModEffects.CURSED.get())) {
            // Color objetivo oscuro
            targetColorR = 0.0f;
            // Black target. At 0.05 per event, each channel falls from 1.0 to about 0.60 after 10
            // events.
            targetColorG = 0.0f;
            targetColorB = 0.0f;

            // Transición suave hacia el color objetivo
            currentColorR = lerp(currentColorR, targetColorR, 0.05f);
            currentColorG = lerp(currentColorG, targetColorG, 0.05f);
            currentColorB = lerp(currentColorB, targetColorB, 0.05f);

            event.setRed(currentColorR);
            event.setGreen(currentColorG);
            event.setBlue(currentColorB);
            curseFogShown = true;
        } else {
            // Transición de salida de color
            targetColorR = event.getRed();
            // The target is the color the event already carries, so the exit fades back toward
            // whatever default fog color applies at that moment.
            targetColorG = event.getGreen();
            targetColorB = event.getBlue();

            // Transición suave hacia el color normal
            currentColorR = lerp(currentColorR, targetColorR, 0.02f);
            currentColorG = lerp(currentColorG, targetColorG, 0.02f);
            currentColorB = lerp(currentColorB, targetColorB, 0.02f);

            // Solo aplicar el color calculado si aún no hemos llegado al objetivo final
            if (curseFogShown && Math.abs(currentColorR - targetColorR) > 0.01f) {
                // Only red is tested against 0.01. Once red has converged, green and blue keep the
                // event's own values even if they had not caught up.
                event.setRed(currentColorR);
                event.setGreen(currentColorG);
                event.setBlue(currentColorB);
            }
        }
    }

    /**
     * alpha 0 returns start and alpha 1 returns end. For example, lerp(0, 2, 0.05) = 0.1.
     */
    private static float lerp(float start, float end, float alpha) {
        return start + (end - start) * alpha;
    }
}

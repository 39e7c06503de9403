package net.valnerel.Odyssey.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.biomes.ModBiomes;

/**
 * Client-only listener that tracks a moon blend for the Ybrial forest, measured at the player's
 * position.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class YbrialMoonRenderer {

    private static final ResourceLocation YBRIAL_MOON_PHASES =
            new ResourceLocation("odyssey_cnm", "textures/environment/moon_phases_ybrial_zone.png");
    private static final ResourceLocation VANILLA_MOON_PHASES =
            new ResourceLocation("minecraft", "textures/environment/moon_phases.png");

    private static float currentMoonBlend = 0.0f;
    /**
     * Faster than the fog blend, reaching 1 from 0 in 50 events.
     */
    private static final float TRANSITION_SPEED = 0.02f;

    @SubscribeEvent
    public static void onRenderSky(RenderLevelStageEvent event) {
        // Runs once per frame, at the sky stage only.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;

        // The biome lookup below needs both the level and the player.
        if (level == null || mc.f_91074_ == null) {
            return;
        }

        ResourceKey<Biome> biomeKey = level.m_204166_(mc.f_91074_.m_20183_())
                .m_203543_()
                .orElse(null);

        boolean isInYbrialForest = biomeKey != null && biomeKey.equals(ModBiomes.YBRIAL_FOREST);

        // Smoothly transition
        if (isInYbrialForest) {
            // Clamped to the range 0 to 1, and kept separate from the fog blend.
            currentMoonBlend = Math.min(1.0f, currentMoonBlend + TRANSITION_SPEED);
        } else {
            currentMoonBlend = Math.max(0.0f, currentMoonBlend - TRANSITION_SPEED);
        }

        // Called only while some blend remains.
        if (currentMoonBlend > 0.0f && level.m_46941_() >= 0) {
            renderYbrialMoon(event, level, currentMoonBlend);
        }
    }

    private static void renderYbrialMoon(RenderLevelStageEvent event, ClientLevel level, float blendFactor) {
    }
}

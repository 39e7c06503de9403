/*
 * Cross-fades the moon texture while the player is in the YBRIAL_FOREST biome. On the after-sky
 * stage, onRenderSky steps currentMoonBlend by 0.02 per call toward 1 inside the biome and toward
 * 0 outside. While the blend is above 0, renderYbrialMoon draws two quads in the same place with
 * the same phase cell. The first uses the vanilla phases at alpha 1 - blend, the second this mod's
 * phases at alpha blend.
 */
package net.valnerel.Odyssey.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.biomes.ModBiomes;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class YbrialMoonRenderer {

    private static final ResourceLocation YBRIAL_MOON_PHASES =
            new ResourceLocation("odyssey_cnm", "textures/environment/moon_phases_ybrial_zone.png");
    private static final ResourceLocation VANILLA_MOON_PHASES =
            new ResourceLocation("minecraft", "textures/environment/moon_phases.png");

    /**
     * At 0.02 per after-sky call, a full fade in or out takes 50 calls.
     */
    private static float currentMoonBlend = 0.0f;
    private static final float TRANSITION_SPEED = 0.02f;

    @SubscribeEvent
    public static void onRenderSky(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;

        // The biome is read at the player's position, so a missing player ends the handler before
        // the lookup.
        if (level == null || mc.f_91074_ == null) {
            return;
        }

        ResourceKey<Biome> biomeKey = level.m_204166_(mc.f_91074_.m_20183_())
                .m_203543_()
                .orElse(null);

        boolean isInYbrialForest = biomeKey != null && biomeKey.equals(ModBiomes.YBRIAL_FOREST);

        // Smoothly transition
        if (isInYbrialForest) {
            currentMoonBlend = Math.min(1.0f, currentMoonBlend + TRANSITION_SPEED);
        } else {
            currentMoonBlend = Math.max(0.0f, currentMoonBlend - TRANSITION_SPEED);
        }

        // The same m_46941_ value picks the phase cell in renderYbrialMoon.
        if (currentMoonBlend > 0.0f && level.m_46941_() >= 0) {
            renderYbrialMoon(event, level, currentMoonBlend);
        }
    }

    /**
     * Draws the moon where the host's stands, the vanilla phases faded out and the Ybrial phases
     * faded in by the blend factor.
     */
    private static void renderYbrialMoon(RenderLevelStageEvent event, ClientLevel level, float blendFactor) {
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        // The second angle is level.m_46942_ at the partial tick times 360, so 0.25 gives 90
        // degrees about the f_252529_ axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(level.m_46942_(event.getPartialTick()) * 360.0f));
        Matrix4f pose = poseStack.m_85850_().m_252922_();

        // The phase textures hold four phases across and two down.
        int phase = level.m_46941_();
        // Phase 5 gives u0 = 0.25 and v0 = (1 % 2) / 2 = 0.5, the second cell of the second row.
        // Phase 0 gives (0, 0).
        float u0 = (phase % 4) / 4.0f;
        float v0 = (phase / 4 % 2) / 2.0f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172817_);
        // The vanilla quad goes first and the Ybrial quad over it, and their two alphas always add
        // up to 1.
        drawMoon(pose, VANILLA_MOON_PHASES, 1.0f - blendFactor, u0, v0);
        drawMoon(pose, YBRIAL_MOON_PHASES, blendFactor, u0, v0);
        // The shader colour is reset because the last drawMoon call left it at the blend alpha,
        // which would tint anything drawn afterwards.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }

    /**
     * Draws one 40 by 40 quad at y = -100 in the rotated pose, using a 0.25 by 0.5 texture cell.
     * u1 sits at -size, so the cell is mirrored across x. Each call builds and uploads its own
     * buffer, so the texture and colour set here apply only to this quad.
     */
    private static void drawMoon(Matrix4f pose, ResourceLocation texture, float alpha, float u0, float v0) {
        float size = 20.0f;
        float u1 = u0 + 0.25f;
        float v1 = v0 + 0.5f;
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        buffer.m_252986_(pose, -size, -100.0f, size).m_7421_(u1, v1).m_5752_();
        buffer.m_252986_(pose, size, -100.0f, size).m_7421_(u0, v1).m_5752_();
        buffer.m_252986_(pose, size, -100.0f, -size).m_7421_(u0, v0).m_5752_();
        buffer.m_252986_(pose, -size, -100.0f, -size).m_7421_(u1, v0).m_5752_();
        BufferUploader.m_231202_(buffer.m_231175_());
    }
}

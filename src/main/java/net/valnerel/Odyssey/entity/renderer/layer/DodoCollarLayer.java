/*
 * Adds a dye-tinted collar on top of a GeckoLib-rendered dodo. When the dodo is tamed and not
 * invisible, render picks the baby or adult collar texture and builds a render type for it. It
 * then re-renders the whole baked model into that buffer, using the collar's dye colour as the RGB
 * tint.
 */
package net.valnerel.Odyssey.entity.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.valnerel.Odyssey.entity.custom.DodoEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class DodoCollarLayer extends GeoRenderLayer<DodoEntity>
{
    private static final ResourceLocation COLLAR_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/dodo_collar.png");
    private static final ResourceLocation COLLAR_BABY_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/dodo_baby_collar.png");
    private static final ResourceLocation COLLAR_GLOW_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/dodo_collar_glow.png");
    private static final ResourceLocation COLLAR_BABY_GLOW_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/dodo_baby_collar_glow.png");

    public DodoCollarLayer(GeoRenderer<DodoEntity> entityRendererIn)
    {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, DodoEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay)
    {
        // Both conditions must hold before anything is drawn, so wild or invisible dodos get no
        // collar.
        if (animatable.m_21824_() && !animatable.m_20145_())
        {
            DyeColor collarColor = animatable.getCollarColor();
            // The dye colour comes back as red, green and blue floats, used below as colour
            // multipliers on the collar texture. Alpha stays at 1.
            float[] colorRGB = collarColor.m_41068_();

            ResourceLocation collarTexture = animatable.m_6162_() ? COLLAR_BABY_TEXTURE : COLLAR_TEXTURE;

            RenderType collarRenderType = RenderType.m_110458_(collarTexture);
            VertexConsumer collarBuffer = bufferSource.m_6299_(collarRenderType);
            // reRender draws the same baked model again with the collar render type, so the collar
            // texture has to follow the dodo model's UV layout. The incoming packedOverlay is
            // replaced with the no-overlay value, so that overlay is not applied to the collar.
            getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, collarRenderType, collarBuffer, partialTick, packedLight, OverlayTexture.f_118083_,  colorRGB[0], colorRGB[1], colorRGB[2], 1.0F);
        }
    }
}

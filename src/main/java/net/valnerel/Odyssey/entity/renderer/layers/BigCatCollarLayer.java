/*
 * Draws a tinted collar over a big cat by rendering the parent model a second time with a collar
 * texture. m_6494_ draws only when m_21824_() is true and m_20145_() is false. It picks one of
 * four textures from hasGlowingCollar() and m_6162_(), and takes the tint from the collar color's
 * m_41068_() array. Glowing collars get a brightened tint, the m_234338_ render type and a fixed
 * light value; plain collars use m_110458_ and the light passed in.
 */
package net.valnerel.Odyssey.entity.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.BigCatEntity;

public class BigCatCollarLayer extends RenderLayer<BigCatEntity, EntityModel<BigCatEntity>> {
    /**
     * Four textures cover two separate choices, glowing or not and m_6162_() or not, and all of
     * them live in the odyssey_cnm namespace.
     */
    private static final ResourceLocation COLLAR_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm",
            "textures/entity/big_cat_collar.png");
    private static final ResourceLocation COLLAR_GLOWING_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm",
            "textures/entity/big_cat_collar_glow.png");
    private static final ResourceLocation BABY_COLLAR_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm",
            "textures/entity/big_cat_baby_collar.png");
    private static final ResourceLocation BABY_COLLAR_GLOWING_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm",
            "textures/entity/big_cat_baby_collar_glow.png");

    /**
     * The EntityModelSet argument is accepted but not used, because the collar is drawn on the
     * parent's own model.
     */
    public BigCatCollarLayer(RenderLayerParent<BigCatEntity, EntityModel<BigCatEntity>> pRenderer,
            EntityModelSet pEntityModelSet) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, BigCatEntity entity,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
            float headPitch) {

        if (entity.m_21824_() && !entity.m_20145_()) {
            float[] colorRGB = entity.getCollarColor().m_41068_();
            ResourceLocation collarTexture;

            if (entity.hasGlowingCollar()) {
                collarTexture = entity.m_6162_() ? BABY_COLLAR_GLOWING_TEXTURE : COLLAR_GLOWING_TEXTURE;
            } else {
                collarTexture = entity.m_6162_() ? BABY_COLLAR_TEXTURE : COLLAR_TEXTURE;
            }

            if (entity.hasGlowingCollar()) {
                // Each channel is multiplied by 1.5 and capped at 1.0. For example, a color of
                // 0.8, 0.4, 0.2 becomes 1.0, 0.6, 0.3, and any channel at or above two thirds ends
                // up at 1.0.
                float brightness = 1.5f;
                float r = Math.min(colorRGB[0] * brightness, 1.0f);
                float g = Math.min(colorRGB[1] * brightness, 1.0f);
                float b = Math.min(colorRGB[2] * brightness, 1.0f);

                VertexConsumer vertexConsumer = bufferSource
                        .m_6299_(RenderType.m_234338_(collarTexture));
                // Passes the constant 15728880 in place of packedLight, so the glowing collar's
                // light does not depend on the value the entity was rendered with.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728880,
                        OverlayTexture.f_118083_, r, g, b, 1.0F);
            } else {
                VertexConsumer vertexConsumer = bufferSource
                        .m_6299_(RenderType.m_110458_(collarTexture));
                this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
                        OverlayTexture.f_118083_, colorRGB[0], colorRGB[1], colorRGB[2], 1.0F);
            }
        }
    }
}

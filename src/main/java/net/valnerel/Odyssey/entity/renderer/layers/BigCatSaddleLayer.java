/*
 * Draws a saddle over a big cat by rendering the parent model again with one fixed saddle texture,
 * untinted, at full alpha and with the entity's own light. It draws only when m_6254_() is true
 * and both m_6162_() and m_20145_() are false. m_6162_() is the same check the collar layer uses
 * to pick its baby textures, so entities that get baby collars get no saddle.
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

public class BigCatSaddleLayer extends RenderLayer<BigCatEntity, EntityModel<BigCatEntity>> {
    private static final ResourceLocation SADDLE_TEXTURE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm",
            "textures/entity/big_cat_saddle.png");

    /**
     * The EntityModelSet argument is unused, because the saddle is drawn on the parent's own
     * model.
     */
    public BigCatSaddleLayer(RenderLayerParent<BigCatEntity, EntityModel<BigCatEntity>> pRenderer,
            EntityModelSet pEntityModelSet) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, BigCatEntity entity,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
            float headPitch) {

        if (entity.m_6254_() && !entity.m_6162_() && !entity.m_20145_()) {
            VertexConsumer vertexConsumer = bufferSource
                    .m_6299_(RenderType.m_110458_(SADDLE_TEXTURE));
            this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
                    OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}

/*
 * Draws the dodo through GeckoLib with DodoModel, which already swaps geometry, texture and
 * animation for babies. On top of that, m_7392_ scales babies by 1.3 around the whole super
 * render. Collar and sword layers are attached once in the constructor, and the constructor also
 * sets f_114477_ to 0.4.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import net.valnerel.Odyssey.entity.model.DodoModel;
import net.valnerel.Odyssey.entity.renderer.layer.DodoCollarLayer;
import net.valnerel.Odyssey.entity.renderer.layer.DodoSwordLayer;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DodoRenderer extends GeoEntityRenderer<DodoEntity> {
    public DodoRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DodoModel());

        // Ustaw domyślny cień
        this.f_114477_ = 0.4f;

        // Dodaj warstwy obroży i miecza
        this.addRenderLayer(new DodoCollarLayer(this));
        this.addRenderLayer(new DodoSwordLayer(this));
    }

    @Override
    public void m_7392_(DodoEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {


        // The scale sits between m_85836_ and m_85849_, so it is undone before the next entity.
        // The adult branch passes the stack through as received, which amounts to a factor of 1.
        if (entity.m_6162_()) {
            poseStack.m_85836_();

            // Scaling dla dziecka
            float scale = 1.3f;

            poseStack.m_85841_(scale, scale, scale);

            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

            poseStack.m_85849_();
        } else {
            // Dorosła wersja - renderuj normalnie
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }
    }

    @Override
    public RenderType getRenderType(DodoEntity animatable, ResourceLocation texture,
                                    @Nullable MultiBufferSource bufferSource, float partialTick) {
        // Delegates unchanged, so the render type is whatever GeoEntityRenderer picks for this
        // texture.
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }
}

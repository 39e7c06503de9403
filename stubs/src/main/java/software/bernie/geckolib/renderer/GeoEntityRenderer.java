/*
 * Entity renderer whose render pass passes the model, bone matrices and buffer to each added layer
 * in order.
 */
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Stand-in for the host's GeoEntityRenderer: each render runs the entity's controllers (instance
 * id = entity id; moving when it has horizontal speed), reads the model, sets each bone's
 * world-space matrix to its local-space one moved by the entity's position, takes the buffer of its
 * render type and runs the layers with the model. No geometry is drawn.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    /** The texture the model names for the animatable. */
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return getTextureLocation(entity);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        boolean moving = entity.m_20184_().f_82479_ != 0.0 || entity.m_20184_().f_82481_ != 0.0;
        // Limb swing values are always zero and moving comes from horizontal velocity here,
        // whereas GeckoLib derives both from the entity's walk animation.
        model.handleAnimations(entity, entity.m_19879_(),
                new AnimationState<>(entity, 0.0F, 0.0F, partialTick, moving));
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        Vec3 position = entity.m_20182_();
        for (GeoBone bone : baked.bones()) {
            bone.setWorldSpaceMatrix(new Matrix4f().translation((float) position.f_82479_, (float) position.f_82480_,
                    (float) position.f_82481_).mul(bone.getLocalSpaceMatrix()));
        }
        RenderType renderType = getRenderType(entity, m_5478_(entity), bufferSource, partialTick);
        VertexConsumer buffer = bufferSource.m_6299_(renderType);
        for (GeoRenderLayer<T> layer : layers) {
            layer.render(poseStack, entity, baked, renderType, bufferSource, buffer, partialTick, packedLight,
                    OverlayTexture.f_118083_);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}

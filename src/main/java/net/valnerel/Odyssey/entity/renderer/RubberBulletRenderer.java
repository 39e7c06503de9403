/*
 * Draws a rubber bullet entity by rendering the rubber bullet item model in place of its own mesh.
 * It scales that model to three quarters and turns it to the entity's yaw. The texture method only
 * supplies a fixed location, because the item renderer brings its own textures.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.valnerel.Odyssey.entity.custom.RubberBulletEntity;
import net.valnerel.Odyssey.item.ModItems;

public class RubberBulletRenderer extends EntityRenderer<RubberBulletEntity> {
    private final ItemRenderer itemRenderer;

    public RubberBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(RubberBulletEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Scale comes before the yaw turn, and uniform scaling makes that order irrelevant to the
        // result.
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entityYaw));

        // A new one-item stack is built every frame and drawn in the GROUND display context. The
        // entity's level and m_19879_() value are passed through to the item renderer.
        itemRenderer.m_269128_(new ItemStack(ModItems.RUBBER_BULLET.get()), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(RubberBulletEntity entity) {
        // The item draw above does not take this texture, so the method returns one constant
        // location.
        return new ResourceLocation("minecraft", "textures/misc/white.png");
    }
}

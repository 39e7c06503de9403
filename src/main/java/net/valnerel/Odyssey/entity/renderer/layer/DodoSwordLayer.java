/*
 * Draws the dodo's main-hand item attached to the "Up_peak" bone. render stops early when the hand
 * is empty or the model lacks that bone. Otherwise it pushes a pose and applies the bone's
 * translation and rotation. It then adds a fixed offset, three axis rotations and a size factor,
 * hands the item to the game's item renderer in the third-person right-hand context, and pops the
 * pose.
 */
package net.valnerel.Odyssey.entity.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.valnerel.Odyssey.entity.custom.DodoEntity;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class DodoSwordLayer extends GeoRenderLayer<DodoEntity>
{
    public DodoSwordLayer(GeoRenderer<DodoEntity> renderer)
    {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, DodoEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay)
    {
        ItemStack sword = animatable.m_6844_(EquipmentSlot.MAINHAND);
        if (sword.m_41619_())
            return;

        // getBone returns an Optional. A missing bone ends the method before the push, so no push
        // is left without a pop.
        GeoBone upPeak = bakedModel.getBone("Up_peak").orElse(null);
        if (upPeak == null)
            return;
        poseStack.m_85836_();

        // The bone's local-space matrix is copied, so reading translation and rotation from it
        // leaves the bone's own matrix untouched.
        Matrix4f boneMatrix = new Matrix4f(upPeak.getLocalSpaceMatrix());
        Vector3f translation = new Vector3f();
        boneMatrix.getTranslation(translation);
        Vector3f scale = new Vector3f();
        boneMatrix.getScale(scale);

        // Rebuild the bone transform from translation and rotation only, leaving out its scale
        Matrix4f normalizedMatrix = new Matrix4f();
        normalizedMatrix.translation(translation);
        normalizedMatrix.rotate(boneMatrix.getNormalizedRotation(new Quaternionf()));

        // Multiplying onto the current pose matrix places the bone transform on top of whatever
        // the caller has already applied.
        poseStack.m_85850_().m_252922_().mul(normalizedMatrix);

        float swordScale = 0.5f;
        // A baby dodo's item is drawn at half the adult size, 0.25 instead of 0.5.
        if (animatable.m_6162_())
            swordScale = 0.25f;

        float offsetX = 0.0f;
        float offsetY = 15.2f;
        float offsetZ = 0.2f;
        float rotationX = 90.0f;
        float rotationY = 90.0f;
        float rotationZ = 0.0f;

        // The offset is applied before the rotations, so it is measured along the bone's axes
        // rather than the rotated item's.
        poseStack.m_252880_(offsetX, offsetY, offsetZ);

        // Rotations apply about X, then Y, then Z, each in degrees. Z is 0, so its call leaves the
        // pose as it is.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(rotationX));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationY));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(rotationZ));

        // Scaling comes last, so it shrinks only the item and not the offset above.
        poseStack.m_85841_(swordScale, swordScale, swordScale);

        // packedLight and packedOverlay pass through unchanged, so the item is lit and overlaid
        // like the dodo itself.
        Minecraft.m_91087_().m_91291_().m_269128_(sword, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, packedLight, packedOverlay, poseStack, bufferSource, animatable.m_9236_(), animatable.m_19879_());
        // Pops the pose pushed above, undoing every transform made here before later layers draw.
        poseStack.m_85849_();
    }
}

/*
 * Draws the flintlock through GeckoLib with FlintlockItemModel, adjusting the pose for each hand
 * before handing off to the superclass renderer. m_108829_ picks a first-person or third-person
 * helper from the display context and then calls super.m_108829_. The whole sequence sits between
 * the m_85836_ and m_85849_ calls on the same PoseStack.
 */
package net.valnerel.Odyssey.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.valnerel.Odyssey.item.custom.FlintlockItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FlintlockItemRenderer extends GeoItemRenderer<FlintlockItem> {

    public FlintlockItemRenderer() {
        super(new FlintlockItemModel());
    }

    @Override
    public ResourceLocation getTextureLocation(FlintlockItem animatable) {
        // Returns the same texture path that FlintlockItemModel gives, so keep the two in step if
        // the file moves.
        return new ResourceLocation("odyssey_cnm", "textures/item/flintlock.png");
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext,
                          PoseStack poseStack, MultiBufferSource buffer,
                          int packedLight, int packedOverlay) {
        poseStack.m_85836_();

        switch (displayContext) {
            case FIRST_PERSON_RIGHT_HAND -> applyFirstPersonTransform(poseStack, false);
            case FIRST_PERSON_LEFT_HAND -> applyFirstPersonTransform(poseStack, true);
            case THIRD_PERSON_RIGHT_HAND -> applyThirdPersonTransform(poseStack, false);
            case THIRD_PERSON_LEFT_HAND -> applyThirdPersonTransform(poseStack, true);
            // Every other display context gets no adjustment and renders as the superclass would.
            default -> {
            }
        }

        super.m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }

    private void applyFirstPersonTransform(PoseStack poseStack, boolean leftHand) {
        // side mirrors the sideways offset and the second rotation. The left hand gives an x
        // offset of -0.35 and a second angle of +10; the right hand gives 0.35 and -10.
        float side = leftHand ? -1.0F : 1.0F;

        poseStack.m_85837_(side * 0.35, -0.15, 0.50);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-5.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * -10.0F));
        poseStack.m_85841_(0.9F, 0.9F, 0.9F);
    }

    private void applyThirdPersonTransform(PoseStack poseStack, boolean leftHand) {
        // Uses the same mirroring with smaller values: the left hand gives -0.05 and -5, the right
        // hand 0.05 and 5.
        float side = leftHand ? -1.0F : 1.0F;

        poseStack.m_85837_(side * 0.05, 0.10, 0.10);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(10.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * 5.0F));
        poseStack.m_85841_(0.85F, 0.85F, 0.85F);
    }
}

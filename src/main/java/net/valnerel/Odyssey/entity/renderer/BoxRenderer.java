/*
 * Draws a box entity with BoxModel directly, building its own pose rather than using a
 * living-entity renderer. It picks one of five textures from the entity's box type, then lets
 * BoxDecorationLayer draw on top. The model and layer are made once per renderer and share the
 * same BoxModel instance. All pose changes sit between m_85836_ and m_85849_, so super.m_7392_
 * receives the pose stack as it came in.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.BoxEntity;
import net.valnerel.Odyssey.entity.model.BoxModel;
import net.valnerel.Odyssey.entity.renderer.layer.BoxDecorationLayer;

public class BoxRenderer extends EntityRenderer<BoxEntity> {

    private static final ResourceLocation BOX_EMPTY = ResourceLocation.fromNamespaceAndPath(
            "odyssey_cnm", "textures/entity/box_empty.png");
    private static final ResourceLocation BOX_ITEM = ResourceLocation.fromNamespaceAndPath(
            "odyssey_cnm", "textures/entity/box_item.png");
    private static final ResourceLocation BOX_BLOCK = ResourceLocation.fromNamespaceAndPath(
            "odyssey_cnm", "textures/entity/box_block.png");
    private static final ResourceLocation BOX_FRAGILE_ITEM = ResourceLocation.fromNamespaceAndPath(
            "odyssey_cnm", "textures/entity/box_fragile_item.png");
    private static final ResourceLocation BOX_FRAGILE_BLOCK = ResourceLocation.fromNamespaceAndPath(
            "odyssey_cnm", "textures/entity/box_fragile_block.png");

    private final BoxModel model;
    private final BoxDecorationLayer decorationLayer;

    public BoxRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new BoxModel(context.m_174023_(BoxModel.LAYER_LOCATION));
        this.decorationLayer = new BoxDecorationLayer(model);
    }

    @Override
    public void m_7392_(BoxEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        if (entity.m_8077_()) {
        }

        poseStack.m_85836_();
        // The turn is 180 minus the entity's m_146908_ value, so a value of 0 turns by 180 and a
        // value of 90 turns by 90.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entity.m_146908_()));

        // The lift of 1.5 and the 180-degree flip come after the turn, so they act in the turned
        // frame. BoxModel's own part pose then adds its offset of 24.
        poseStack.m_85837_(0, 1.5, 0);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));

        // The render type comes from the texture chosen by m_5478_, so the box type decides which
        // sheet the same geometry uses. Colour is 1.0 on all four channels, leaving the texture
        // untinted.
        VertexConsumer vertexConsumer = buffer.m_6299_(model.m_103119_(m_5478_(entity)));
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);

        if (decorationLayer != null) {
            // This runs before the closing m_85849_, so the decoration uses the same rotated and
            // lifted pose as the box.
            decorationLayer.render(poseStack, entity, buffer, packedLight, partialTick);
        }

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(BoxEntity entity) {
        // Any box type that matches none of the four constants falls back to BOX_EMPTY.
        return switch (entity.getBoxType()) {
            case BoxEntity.TYPE_ITEM -> BOX_ITEM;
            case BoxEntity.TYPE_BLOCK -> BOX_BLOCK;
            case BoxEntity.TYPE_FRAGILE_ITEM -> BOX_FRAGILE_ITEM;
            case BoxEntity.TYPE_FRAGILE_BLOCK -> BOX_FRAGILE_BLOCK;
            default -> BOX_EMPTY;
        };
    }
}

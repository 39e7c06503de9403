/*
 * Draws the compressor's two held items floating inside the two-block-tall compressor. The
 * lower-half block entity does all the drawing: it reads the facing and both item slots, then
 * calls renderItem once for each non-empty slot with a different height. renderItem places the
 * item at the block's horizontal centre, turns it to match the facing, shrinks it to half size and
 * hands it to the item renderer in the FIXED display context.
 */
package net.valnerel.Odyssey.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.valnerel.Odyssey.block.CompressorBlock;
import net.valnerel.Odyssey.block.entity.CompressorBlockEntity;

public class CompressorBlockEntityRenderer implements BlockEntityRenderer<CompressorBlockEntity> {

    /**
     * Taken from the Minecraft client instance, not from the provider context, which the
     * constructor leaves unused.
     */
    private final ItemRenderer itemRenderer;

    public CompressorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    /**
     * The facing and half are read from the block state every frame, so a rotated or replaced
     * block is picked up at once.
     */
    @Override
    public void m_6922_(CompressorBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        // Only render at the LOWER half of the block
        BlockState blockState = blockEntity.m_58900_();
        Direction facing = blockState.m_61143_(CompressorBlock.FACING);
        DoubleBlockHalf half = blockState.m_61143_(CompressorBlock.HALF);

        // Only render on lower block
        if (half == DoubleBlockHalf.UPPER) {
            // The upper half returns before reading any items; without this check both halves
            // would draw the same two items, giving doubles.
            return;
        }

        // Both slots are drawn from the lower block, so their heights are measured from its base:
        // 0.45 keeps the lower item in the bottom block, and 1.25 lifts the upper item a quarter
        // block into the top block.
        ItemStack lowerItem = blockEntity.getLowerItem();
        ItemStack upperItem = blockEntity.getUpperItem();

        if (!lowerItem.m_41619_()) {
            renderItem(lowerItem, blockEntity, poseStack, bufferSource, packedLight, facing, 0.45f);
        }

        if (!upperItem.m_41619_()) {
            renderItem(upperItem, blockEntity, poseStack, bufferSource, packedLight, facing, 1.25f);
            poseStack.m_252781_(Axis.f_252495_.m_252977_(180));
        }
    }

    private void renderItem(ItemStack stack, CompressorBlockEntity blockEntity, PoseStack poseStack,
                            MultiBufferSource bufferSource, int packedLight, Direction facing, float yOffset) {
        // Saves the pose so that the translation, rotations and scale below stay local to this one
        // item and do not leak into the next call.
        poseStack.m_85836_();

        // Center and lift above plate
        poseStack.m_85837_(0.5, yOffset, 0.5);

        // Rotate based on facing direction
        switch (facing) {
            // Rotation about Axis.f_252436_ per facing: NORTH 180, SOUTH 0, WEST 270, EAST 90,
            // each followed by a 90-degree turn about Axis.f_252495_. UP and DOWN match no case,
            // so they get only the steps after the switch.
            case NORTH -> {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
                poseStack.m_252781_(Axis.f_252495_.m_252977_(90));
            }
            case SOUTH -> {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(0));
                poseStack.m_252781_(Axis.f_252495_.m_252977_(90));
            }
            case WEST -> {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(270));
                poseStack.m_252781_(Axis.f_252495_.m_252977_(90));
            }
            case EAST -> {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
                poseStack.m_252781_(Axis.f_252495_.m_252977_(90));
            }
        }

        poseStack.m_252880_(0.0f, 0.0f, 0.0f);

        // This extra half turn comes after the facing rotations, so it is applied in the item's
        // already-rotated frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180));

        // Scale down items
        float scale = 0.5f;
        // Halves the item's size on all three axes, so a full-block item fills half a block.
        poseStack.m_85841_(scale, scale, scale);

        // Render the item
        BakedModel bakedModel = itemRenderer.m_174264_(stack, blockEntity.m_58904_(), null, 0);
        // Uses the model resolved for this stack and level, with no overlay and the block's packed
        // light.
        itemRenderer.m_115143_(stack, ItemDisplayContext.FIXED, true, poseStack, bufferSource,
                packedLight, OverlayTexture.f_118083_, bakedModel);

        // Restores the pose saved at the start, pairing each save with one restore.
        poseStack.m_85849_();
    }
}

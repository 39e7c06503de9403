/*
 * Draws sign block entities with the board and stick model, textured from RUBBER_MATERIAL, then
 * their front and back text. m_6922_ moves and rotates the pose from the block state and draws the
 * model at two-thirds scale inside a nested pose. It then calls renderText twice on the same outer
 * pose, once for each face. renderText picks each face's colour and outline through getDarkColor
 * and isOutlineVisible. createLayer describes a 64 by 32 mesh of a 24 by 12 by 2 board and a 2 by
 * 14 by 2 stick.
 */
package net.valnerel.Odyssey.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.Vec3;

public class RubberSignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    /**
     * Every part of every sign rendered here is drawn from this one sheet material, under the
     * odyssey_cnm namespace.
     */
    private static final Material RUBBER_MATERIAL = new Material(Sheets.f_110739_, new ResourceLocation("odyssey_cnm","entity/signs/rubber"));
    /**
     * isOutlineVisible compares this against the result of m_20238_, taken from the viewing entity
     * to the block.
     */
    private static final int OUTLINE_RENDER_DISTANCE = Mth.m_144944_(16);
    /**
     * Applied in renderText before the text scale, so these are model-space units, not font
     * pixels.
     */
    private static final Vec3 TEXT_OFFSET = new Vec3(0.0, 0.33333334F, 0.046666667F);
    private final SignModel model;
    private final Font font;

    public RubberSignRenderer(BlockEntityRendererProvider.Context context) {
        // SignModel looks up a child named "stick" in this layer, so the layer must hold one.
        this.model = new SignModel(context.m_173582_(ModelLayers.m_171291_(WoodType.f_61830_)));
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(SignBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState blockState = blockEntity.m_58900_();
        SignBlock signBlock = (SignBlock)blockState.m_60734_();
        // One model instance serves every sign, so the stick flag is set again on each call.
        // Otherwise a wall sign drawn after a standing one would keep the standing sign's value.
        this.model.stick.f_104207_ = blockState.m_60734_() instanceof StandingSignBlock;
        poseStack.m_85836_();
        float modelScale = 0.6666667F;
        // 0.75 times 0.6666667 is 0.5, so the origin moves to (0.5, 0.5, 0.5) in the block.
        poseStack.m_252880_(0.5F, 0.75F * modelScale, 0.5F);
        float rotation = -signBlock.m_276903_(blockState);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
        // The wall-sign shift comes after the rotation, so it moves along the sign's facing rather
        // than the world axes.
        if (!(blockState.m_60734_() instanceof StandingSignBlock)) {
            poseStack.m_252880_(0.0F, -0.3125F, -0.4375F);
        }

        // The nested pose confines the model scale to the model. The text calls below use the
        // outer pose without it, and the negative y and z factors flip the model to match its
        // layer.
        poseStack.m_85836_();
        poseStack.m_85841_(modelScale, -modelScale, -modelScale);
        VertexConsumer vertexConsumer = RUBBER_MATERIAL.m_119194_(buffer, RenderType::m_110458_);
        this.model.root.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
        poseStack.m_85849_();

        // The front is drawn first and the back second. Both use the sign's m_245065_ value as the
        // row height and m_245123_ as the wrap width.
        this.renderText(blockEntity.m_58899_(), blockEntity.m_277142_(), poseStack, buffer, packedLight, blockEntity.m_245065_(), blockEntity.m_245123_(), true);
        this.renderText(blockEntity.m_58899_(), blockEntity.m_277159_(), poseStack, buffer, packedLight, blockEntity.m_245065_(), blockEntity.m_245123_(), false);

        poseStack.m_85849_();
    }

    /**
     * Draws the four rows of one face. The back face is turned 180 degrees about the same axis and
     * then given the same offset, so it sits on the far side of the board.
     */
    private void renderText(BlockPos pos, SignText text, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int lineHeight, int maxWidth, boolean front) {
        poseStack.m_85836_();
        if (!front) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        }

        // 0.010416667 is 1/96. The negative y factor flips the font's downward rows to point down
        // in the world.
        float textScale = 0.010416667F;
        poseStack.m_85837_(TEXT_OFFSET.f_82479_, TEXT_OFFSET.f_82480_, TEXT_OFFSET.f_82481_);
        poseStack.m_85841_(textScale, -textScale, textScale);
        int darkColor = getDarkColor(text);
        // Half the height of four lines. With lineHeight 10, centerOffset = 20 and the rows sit at
        // -20, -10, 0, 10, centred on the origin.
        int centerOffset = 4 * lineHeight / 2;
        // Each line is wrapped to maxWidth and only the first wrapped piece is kept, so overlong
        // text is cut off. A line that wraps to nothing becomes FormattedCharSequence.f_13691_.
        FormattedCharSequence[] lines = text.m_277130_(Minecraft.m_91087_().m_167974_(), component -> {
            List<FormattedCharSequence> list = this.font.m_92923_(component, maxWidth);
            return list.isEmpty() ? FormattedCharSequence.f_13691_ : list.get(0);
        });
        int textColor;
        boolean outline = false;
        // Only when m_276843_ is true is the dye colour itself used, and only then can an outline
        // be chosen. Otherwise the text takes the darkened colour.
        if (text.m_276843_()) {
            textColor = text.m_276773_().m_41071_();
            outline = isOutlineVisible(pos, textColor);
        } else {
            textColor = darkColor;
        }

        // Rows are spaced lineHeight apart and shifted up by centerOffset, which keeps the block
        // of four centred on the text origin.
        for(int row = 0; row < 4; ++row) {
            FormattedCharSequence line = lines[row];
            // Starting each row at minus half its width centres it horizontally.
            float x = -this.font.m_92724_(line) / 2;
            // Glowing text uses the dye colour at a fixed light value, with the darkened colour as
            // outline where the outline is visible. Plain text uses the darkened colour at the
            // block's own light.
            if (outline) {
                this.font.m_168645_(line, x, row * lineHeight - centerOffset, textColor, darkColor, poseStack.m_85850_().m_252922_(), buffer, 15728880);
            } else {
                // 15728880 is the fixed light value used for glowing text, in place of the block's
                // packedLight.
                this.font.m_272191_(line, x, row * lineHeight - centerOffset, textColor, false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.POLYGON_OFFSET, 0, text.m_276843_() ? 15728880 : packedLight);
            }
        }

        poseStack.m_85849_();
    }

    /**
     * For black dye with m_276843_ set, a fixed colour is returned. Otherwise each channel is
     * scaled by 0.4 and truncated, so 255 becomes 102, and the result is packed with alpha 0.
     */
    private static int getDarkColor(SignText text) {
        int color = text.m_276773_().m_41071_();
        if (color == DyeColor.BLACK.m_41071_() && text.m_276843_()) {
            return -988212;
        } else {
            int red = (int)(FastColor.ARGB32.m_13665_(color) * 0.4);
            int green = (int)(FastColor.ARGB32.m_13667_(color) * 0.4);
            int blue = (int)(FastColor.ARGB32.m_13669_(color) * 0.4);
            return FastColor.ARGB32.m_13660_(0, red, green, blue);
        }
    }

    /**
     * Black dye always counts as visible. Otherwise the outline shows when the local player
     * exists, the option from m_92176_ reports m_90612_, and the player's m_150108_ is true.
     * Failing that, it shows when the camera entity's m_20238_ to the block is below
     * OUTLINE_RENDER_DISTANCE. With no camera entity it does not show.
     */
    private static boolean isOutlineVisible(BlockPos pos, int color) {
        if (color == DyeColor.BLACK.m_41071_()) {
            return true;
        } else {
            Minecraft minecraft = Minecraft.m_91087_();
            LocalPlayer localPlayer = minecraft.f_91074_;
            if (localPlayer != null && minecraft.f_91066_.m_92176_().m_90612_() && localPlayer.m_150108_()) {
                return true;
            } else {
                Entity entity = minecraft.m_91288_();
                return entity != null && entity.m_20238_(Vec3.m_82512_(pos)) < OUTLINE_RENDER_DISTANCE;
            }
        }
    }

    /**
     * Both parts hang from the root with the default pose. The board uses texture offset (0, 0)
     * and the stick uses (0, 14). The child name "stick" is the one SignModel looks up.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        partDefinition.m_171599_("sign", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-12.0F, -14.0F, -1.0F, 24.0F, 12.0F, 2.0F), PartPose.f_171404_);
        partDefinition.m_171599_("stick", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-1.0F, -2.0F, -1.0F, 2.0F, 14.0F, 2.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshDefinition, 64, 32);
    }

    /**
     * Wraps the baked root so that m_6922_ can toggle the stick part and still draw the whole tree
     * in one call.
     */
    static class SignModel extends Model {
        public final ModelPart root;
        public final ModelPart stick;

        public SignModel(ModelPart root) {
            // This is the same render type function that m_6922_ passes when it fetches the vertex
            // consumer from RUBBER_MATERIAL.
            super(RenderType::m_110458_);
            this.root = root;
            this.stick = root.m_171324_("stick");
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
            this.root.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        }
    }
}

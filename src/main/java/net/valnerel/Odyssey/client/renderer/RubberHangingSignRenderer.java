/*
 * Draws a hanging sign block entity with the texture at entity/signs/hanging/rubber. m_6922_ sets
 * the part flags of a HangingSignModel from the block state, poses it from the block's rotation,
 * draws it, then calls renderText for the front and back text. renderText centres four lines,
 * choosing outlined glowing, plain glowing or dark text from the sign's glow flag and
 * isOutlineVisible, with getDarkColor supplying the darkened colour. createLayer builds a mesh
 * with the part names HangingSignModel looks up.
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
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.Vec3;

public class RubberHangingSignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    /**
     * Lives in the atlas named by Sheets.f_110739_; m_119194_ in m_6922_ turns it into the vertex
     * consumer the parts are drawn into.
     */
    private static final Material RUBBER_HANGING_MATERIAL = new Material(Sheets.f_110739_,
            new ResourceLocation("odyssey_cnm", "entity/signs/hanging/rubber"));
    private static final int OUTLINE_RENDER_DISTANCE = Mth.m_144944_(16);
    private static final Vec3 TEXT_OFFSET = new Vec3(0.0, -0.3199999928474426, 0.0729999989271164);
    private final HangingSignModel model;
    private final Font font;

    public RubberHangingSignRenderer(BlockEntityRendererProvider.Context pContext) {
        // Parts come from the layer ModelLayers.m_247439_ gives for WoodType.f_61830_, not from
        // createLayer, so that layer must hold children named plank, normalChains and vChains.
        this.model = new HangingSignModel(pContext.m_173582_(ModelLayers.m_247439_(WoodType.f_61830_)));
        this.font = pContext.m_173586_();
    }

    @Override
    public void m_6922_(SignBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        float textScale = 0.9F;
        BlockState blockState = pBlockEntity.m_58900_();
        SignBlock signBlock = (SignBlock)blockState.m_60734_();
        // The flags must be set before the model is drawn below, because this one model object is
        // shared by every sign this renderer draws.
        this.model.evaluateVisibleParts(blockState);
        // The outer m_85836_ is matched by the last m_85849_; the inner pair keeps the (1, -1, -1)
        // scale on the model only, so it does not also flip the text.
        pPoseStack.m_85836_();
        // Moves to the block's horizontal centre and 15/16 up, turns by the negative of m_276903_
        // about Axis.f_252436_, then drops 5/16, the anchor shared by model and text.
        pPoseStack.m_85837_(0.5, 0.9375, 0.5);
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(-signBlock.m_276903_(blockState)));
        pPoseStack.m_252880_(0.0F, -0.3125F, 0.0F);
        pPoseStack.m_85836_();
        pPoseStack.m_85841_(1.0F, -1.0F, -1.0F);
        VertexConsumer vertexConsumer = RUBBER_HANGING_MATERIAL.m_119194_(pBuffer, RenderType::m_110458_);
        this.model.root.m_104301_(pPoseStack, vertexConsumer, pPackedLight, pPackedOverlay);
        pPoseStack.m_85849_();
        this.renderText(pBlockEntity.m_58899_(), pBlockEntity.m_277142_(), pPoseStack, pBuffer, pPackedLight, pBlockEntity.m_245065_(), pBlockEntity.m_245123_(), true, textScale);
        this.renderText(pBlockEntity.m_58899_(), pBlockEntity.m_277159_(), pPoseStack, pBuffer, pPackedLight, pBlockEntity.m_245065_(), pBlockEntity.m_245123_(), false, textScale);
        pPoseStack.m_85849_();
    }

    private void renderText(
            BlockPos pBlockPos,
            SignText pSignText,
            PoseStack pPoseStack,
            MultiBufferSource pBufferSource,
            int pPackedLight,
            int pTextLineHeight,
            int pTextLineWidth,
            boolean pIsFrontText,
            float pScale
    ) {
        pPoseStack.m_85836_();
        if (!pIsFrontText) {
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        }

        // With the 0.9 passed from m_6922_, scale is 0.015625 × 0.9 = 0.0140625 per font unit; y
        // is negated.
        float scale = 0.015625F * pScale;
        pPoseStack.m_85837_(TEXT_OFFSET.f_82479_, TEXT_OFFSET.f_82480_, TEXT_OFFSET.f_82481_);
        pPoseStack.m_85841_(scale, -scale, scale);
        boolean glowing = pSignText.m_276843_();
        int darkColor = getDarkColor(pSignText);
        // Half of four line heights: with a line height of 10 this is 20, so rows k = 0..3 land at
        // y = -20, -10, 0, 10, centring the four lines on the offset point.
        int centerOffset = 4 * pTextLineHeight / 2;
        // Each message is wrapped to pTextLineWidth and only the first wrapped line kept; an empty
        // wrap result becomes FormattedCharSequence.f_13691_, so the lambda never returns null.
        FormattedCharSequence[] lines = pSignText.m_277130_(
                Minecraft.m_91087_().m_167974_(),
                message -> {
                    List<FormattedCharSequence> list = this.font
                            .m_92923_(message, pTextLineWidth);
                    return list.isEmpty() ? FormattedCharSequence.f_13691_ : list.get(0);
                }
        );

        // Exactly four entries are read, so the array from m_277130_ must hold at least four
        // lines.
        for (int k = 0; k < 4; k++) {
            FormattedCharSequence line = lines[k];
            float x = -this.font.m_92724_(line) / 2;
            // Glowing text uses the dye colour at the fixed light 15728880, outlined in darkColor
            // only when isOutlineVisible agrees; other text is drawn in darkColor at the block's
            // packed light.
            if (glowing) {
                int textColor = pSignText.m_276773_().m_41071_();
                boolean outline = isOutlineVisible(pBlockPos, textColor);
                int lightLevel = 15728880;
                if (outline) {
                    this.font.m_168645_(line, x, k * pTextLineHeight - centerOffset, textColor, darkColor, pPoseStack.m_85850_().m_252922_(), pBufferSource, lightLevel);
                } else {
                    this.font
                            .m_272191_(
                                    line,
                                    x,
                                    k * pTextLineHeight - centerOffset,
                                    textColor,
                                    false,
                                    pPoseStack.m_85850_().m_252922_(),
                                    pBufferSource,
                                    Font.DisplayMode.POLYGON_OFFSET,
                                    0,
                                    lightLevel
                            );
                }
            } else {
                this.font
                        .m_272191_(
                                line,
                                x,
                                k * pTextLineHeight - centerOffset,
                                darkColor,
                                false,
                                pPoseStack.m_85850_().m_252922_(),
                                pBufferSource,
                                Font.DisplayMode.POLYGON_OFFSET,
                                0,
                                pPackedLight
                        );
            }
        }

        pPoseStack.m_85849_();
    }

    /**
     * Glowing black text gets the fixed colour -988212; otherwise each channel is scaled by 0.4
     * and truncated, so 200 becomes 80, and the three are packed with 0 in the first slot of
     * m_13660_.
     */
    private static int getDarkColor(SignText pSignText) {
        int color = pSignText.m_276773_().m_41071_();
        if (color == DyeColor.BLACK.m_41071_() && pSignText.m_276843_()) {
            return -988212;
        } else {
            int red = (int)(FastColor.ARGB32.m_13665_(color) * 0.4);
            int green = (int)(FastColor.ARGB32.m_13667_(color) * 0.4);
            int blue = (int)(FastColor.ARGB32.m_13669_(color) * 0.4);
            return FastColor.ARGB32.m_13660_(0, red, green, blue);
        }
    }

    /**
     * Black text always gets an outline. Otherwise it does when a local player exists and both
     * m_90612_ on the options value and m_150108_ on the player are true, or else when the entity
     * from m_91288_ exists and its m_20238_ result for the block's Vec3 is below
     * OUTLINE_RENDER_DISTANCE.
     */
    private static boolean isOutlineVisible(BlockPos pBlockPos, int pTextColor) {
        if (pTextColor == DyeColor.BLACK.m_41071_()) {
            return true;
        } else {
            Minecraft minecraft = Minecraft.m_91087_();
            LocalPlayer localPlayer = minecraft.f_91074_;
            if (localPlayer != null && minecraft.f_91066_.m_92176_().m_90612_() && localPlayer.m_150108_()) {
                return true;
            } else {
                Entity entity = minecraft.m_91288_();
                return entity != null && entity.m_20238_(Vec3.m_82512_(pBlockPos)) < OUTLINE_RENDER_DISTANCE;
            }
        }
    }

    /**
     * Lays parts out on a 64×32 texture: a 14×10×2 board at uv (0,12), a 16×2×4 plank at (0,0)
     * from y -6, four flat 3×6 chains at x ±5, y -6 turned by ±π/4 (45°), and a flat 12×6 vChains
     * strip at (14,6).
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        partDefinition.m_171599_(
                "board", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-7.0F, 0.0F, -1.0F, 14.0F, 10.0F, 2.0F), PartPose.f_171404_
        );
        partDefinition.m_171599_(
                "plank", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -6.0F, -2.0F, 16.0F, 2.0F, 4.0F), PartPose.f_171404_
        );
        // normalChains has no cubes; it groups the four chains so one f_104207_ flag set in
        // evaluateVisibleParts covers all of them.
        PartDefinition normalChains = partDefinition.m_171599_("normalChains", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        normalChains.m_171599_(
                "chainL1",
                CubeListBuilder.m_171558_().m_171514_(0, 6).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 6.0F, 0.0F),
                PartPose.m_171423_(-5.0F, -6.0F, 0.0F, 0.0F, (float) (-Math.PI / 4), 0.0F)
        );
        normalChains.m_171599_(
                "chainL2",
                CubeListBuilder.m_171558_().m_171514_(6, 6).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 6.0F, 0.0F),
                PartPose.m_171423_(-5.0F, -6.0F, 0.0F, 0.0F, (float) (Math.PI / 4), 0.0F)
        );
        normalChains.m_171599_(
                "chainR1",
                CubeListBuilder.m_171558_().m_171514_(0, 6).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 6.0F, 0.0F),
                PartPose.m_171423_(5.0F, -6.0F, 0.0F, 0.0F, (float) (-Math.PI / 4), 0.0F)
        );
        normalChains.m_171599_(
                "chainR2",
                CubeListBuilder.m_171558_().m_171514_(6, 6).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 6.0F, 0.0F),
                PartPose.m_171423_(5.0F, -6.0F, 0.0F, 0.0F, (float) (Math.PI / 4), 0.0F)
        );
        partDefinition.m_171599_("vChains",
                CubeListBuilder.m_171558_().m_171514_(14, 6).m_171481_(-6.0F, -6.0F, 0.0F, 12.0F, 6.0F, 0.0F),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshDefinition, 64, 32);
    }

    /**
     * Keeps the baked part tree plus handles to the three children whose flags change per block
     * state; the board is reached only through root.
     */
    static class HangingSignModel extends Model {
        public final ModelPart root;
        public final ModelPart plank;
        public final ModelPart vChains;
        public final ModelPart normalChains;

        public HangingSignModel(ModelPart pRoot) {
            super(RenderType::m_110458_);
            this.root = pRoot;
            this.plank = pRoot.m_171324_("plank");
            this.normalChains = pRoot.m_171324_("normalChains");
            this.vChains = pRoot.m_171324_("vChains");
        }

        /**
         * A block that is not a CeilingHangingSignBlock counts as a wall sign: plank and
         * normalChains get f_104207_ true, vChains false. For a ceiling sign plank is false and
         * property f_61386_ picks one chain set: true gives vChains, false gives normalChains. All
         * three flags are rewritten on each call, so no earlier sign's values carry over.
         */
        public void evaluateVisibleParts(BlockState pState) {
            boolean isWall = !(pState.m_60734_() instanceof CeilingHangingSignBlock);
            this.plank.f_104207_ = isWall;
            this.vChains.f_104207_ = false;
            this.normalChains.f_104207_ = true;
            if (!isWall) {
                boolean attached = pState.m_61143_(BlockStateProperties.f_61386_);
                this.normalChains.f_104207_ = !attached;
                this.vChains.f_104207_ = attached;
            }
        }

        public void m_7695_(
                PoseStack pPoseStack,
                VertexConsumer pBuffer,
                int pPackedLight,
                int pPackedOverlay,
                float pRed,
                float pGreen,
                float pBlue,
                float pAlpha
        ) {
            // Hands the whole part tree, board included, to root with the given colour values.
            this.root.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay,  pRed, pGreen, pBlue, pAlpha);
        }
    }
}

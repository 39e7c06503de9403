package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/** Stand-in for the host's HangingSignRenderer: accepts each hanging sign and draws nothing. */
public class HangingSignRenderer implements BlockEntityRenderer<SignBlockEntity> {

    /**
     * The context is ignored; the real renderer bakes a sign model for each wood type from it.
     */
    public HangingSignRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * The real renderer draws the sign model and its text here; this body is empty.
     */
    @Override
    public void m_6922_(SignBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight, int packedOverlay) {
    }

    /** The host's hanging sign layer: board, plank, the angled chain group and the flat chains. */
    public static LayerDefinition createHangingSignLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("board", CubeListBuilder.m_171558_().m_171514_(0, 12)
                .m_171481_(-7.0F, 0.0F, -1.0F, 14.0F, 10.0F, 2.0F), PartPose.f_171404_);
        root.m_171599_("plank", CubeListBuilder.m_171558_().m_171481_(-8.0F, -6.0F, -2.0F, 16.0F, 2.0F, 4.0F),
                PartPose.f_171404_);
        PartDefinition chains = root.m_171599_("normalChains", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        CubeListBuilder chain = CubeListBuilder.m_171558_().m_171514_(0, 6)
                .m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 6.0F, 0.0F);
        chains.m_171599_("chainL1", chain, PartPose.m_171423_(-5.0F, -6.0F, 0.0F, 0.0F, (float) (-Math.PI / 4), 0.0F));
        chains.m_171599_("chainL2", chain, PartPose.m_171423_(-5.0F, -6.0F, 0.0F, 0.0F, (float) (Math.PI / 4), 0.0F));
        chains.m_171599_("chainR1", chain, PartPose.m_171423_(5.0F, -6.0F, 0.0F, 0.0F, (float) (-Math.PI / 4), 0.0F));
        chains.m_171599_("chainR2", chain, PartPose.m_171423_(5.0F, -6.0F, 0.0F, 0.0F, (float) (Math.PI / 4), 0.0F));
        root.m_171599_("vChains", CubeListBuilder.m_171558_().m_171514_(14, 6)
                .m_171481_(-6.0F, -6.0F, 0.0F, 12.0F, 6.0F, 0.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}

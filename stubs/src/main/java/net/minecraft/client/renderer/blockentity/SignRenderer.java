package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/** Stand-in for the host's SignRenderer: accepts each sign and draws nothing. */
public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {

    /**
     * The context goes unused; the real renderer bakes its models from it.
     */
    public SignRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Empty; the real renderer draws the board, stick and text here.
     */
    @Override
    public void m_6922_(SignBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight, int packedOverlay) {
    }

    /** The host's sign layer: a board named "sign" and a "stick". */
    public static LayerDefinition createSignLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("sign", CubeListBuilder.m_171558_().m_171481_(-12.0F, -14.0F, -1.0F, 24.0F, 12.0F, 2.0F),
                PartPose.f_171404_);
        root.m_171599_("stick", CubeListBuilder.m_171558_().m_171514_(0, 14)
                .m_171481_(-1.0F, -2.0F, -1.0F, 2.0F, 14.0F, 2.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}

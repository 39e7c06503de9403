/*
 * Defines the box entity's geometry as one root part, bb_main. It holds the main box, thin strap
 * and tape planes, and three rotated child planes on its +z face. createBodyLayer builds the mesh.
 * BoxRenderer bakes it through LAYER_LOCATION and passes the baked root to the constructor, which
 * keeps only the bb_main part. One call draws bb_main with its children, and nothing changes the
 * pose per frame, so the box never moves relative to its entity.
 */
package net.valnerel.Odyssey.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.BoxEntity;

public class BoxModel extends EntityModel<BoxEntity> {
    /**
     * BoxRenderer passes this key to context.m_174023_ to get the root it hands to the
     * constructor, so the key has to name the layer built by createBodyLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "box"), "main");

    private final ModelPart bb_main;

    public BoxModel(ModelPart root) {
        // The baked root must contain a child named exactly bb_main, the name createBodyLayer
        // gives the part.
        this.bb_main = root.m_171324_("bb_main");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The main box spans x -5 to 5, y -8 to 0 and z -6 to 6. The zero-thickness planes sit
        // just outside its faces, at z 6.05 or at x ±5.01 and ±5.02. Each 0.02 plane lies in front
        // of its 0.01 partner, so no two faces share a depth. The part pose adds 24 on y, so the
        // box bottom at y 0 ends up at 24.
        PartDefinition bb_main = partdefinition.m_171599_("bb_main",
                CubeListBuilder.m_171558_()

                        // STRAP DUŻY
                        .m_171514_(0, 26)
                        .m_171488_(-2f, -4f, 6.05f, 4f, 3f, 0f, new CubeDeformation(0.0F))

                        // GŁÓWNE PUDŁO
                        .m_171514_(0, 0)
                        .m_171488_(-5f, -8f, -6f, 10f, 8f, 12f, new CubeDeformation(0.0F))

                        // BOCZNE TAŚMY LEWA
                        .m_171514_(32, -6).m_171488_(-5.01f, -4.25f, -5.75f, 0f, 4f, 6f, new CubeDeformation(0.0F))
                        .m_171514_(32, -1).m_171488_(-5.02f, -3.75f, -5.25f, 0f, 3f, 5f, new CubeDeformation(0.0F))

                        // BOCZNE TAŚMY PRAWA
                        .m_171514_(0, -4).m_171488_(5.01f, -7.75f, 1.75f, 0f, 4f, 4f, new CubeDeformation(0.0F))
                        .m_171514_(0, 5).m_171488_(5.02f, -7.25f, 2.25f, 0f, 3f, 3f, new CubeDeformation(0.0F))

                        .m_171514_(0, 0).m_171488_(5.01f, -7.75f, -2.5f, 0f, 4f, 4f, new CubeDeformation(0.0F))
                        .m_171514_(6, 5).m_171488_(5.02f, -7.25f, -2f, 0f, 3f, 3f, new CubeDeformation(0.0F)),

                PartPose.m_171419_(0f, 24f, 0f)
        );

        // cube_r1 and cube_r2 are the same 3 by 4 flat cube with texture offset (32, 8). Their
        // pivots sit at x +1 and -1, and their z-rotations have opposite signs, so they form a
        // mirrored pair. With the cube's z of 0.01 on top of the pivot's 6, each plane lies at
        // 6.01, just off the z 6 face. Only cube_r1 also calls m_171480_ and m_171555_(false).
        PartDefinition cube_r1 = bb_main.m_171599_("cube_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 8).m_171480_().m_171488_(-1.5f, 0f, 0.01f, 3f, 4f, 0f, new CubeDeformation(0.0F))
                        .m_171555_(false),

                PartPose.m_171423_(1f, -1f, 6f, 0f, 0f, -0.3927f)
        );

        PartDefinition cube_r2 = bb_main.m_171599_("cube_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 8).m_171488_(-1.5f, 0f, 0.01f, 3f, 4f, 0f, new CubeDeformation(0.0F)),

                PartPose.m_171423_(-1f, -1f, 6f, 0f, 0f, 0.3927f)
        );

        // The 6 by 6 plane runs from -3 to 3 around its pivot. Its pivot z of 6.1 plus the cube's
        // -0.09 puts it at 6.01, in front of the box face, turned by -0.7854 on z.
        PartDefinition cube_r3 = bb_main.m_171599_("cube_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 20).m_171488_(-3f, -3f, -0.09f, 6f, 6f, 0f, new CubeDeformation(0.0F)),

                PartPose.m_171423_(0f, -4f, 6.1f, 0f, 0f, -0.7854f)
        );

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Left empty, so every part keeps the pose set in createBodyLayer whatever the entity's state.
     */
    @Override
    public void m_6973_(BoxEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                               int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        // cube_r1 to cube_r3 were added under bb_main, so this one call draws them too, with the
        // same pose stack, light, overlay and colour.
        bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Stand-in for the host's HumanoidModel: head, body, arms and legs as a plain tree. Posing from the
 * entity turns the head, sets the arms' x rotation from the limb swing, poses each arm by its arm
 * pose (the right arm is the main arm) and bobs the arms with age, as the host does; the arms' z
 * rotation and the legs are not posed.
 */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public ArmPose f_102815_ = ArmPose.EMPTY;
    public ArmPose f_102816_ = ArmPose.EMPTY;
    private final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        this.f_102808_ = root.m_171324_("head");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
    }

    /** The humanoid parts: head, body, both arms and both legs. */
    public static MeshDefinition createMesh() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.f_171404_);
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
        f_102811_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        f_102812_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        f_102811_.f_104204_ = 0.0F;
        f_102812_.f_104204_ = 0.0F;
        // A two-handed pose of the off (left) arm is applied last, so it wins over the main arm's.
        if (f_102815_.isTwoHanded()) {
            poseArm(f_102816_, true);
            poseArm(f_102815_, false);
        } else {
            poseArm(f_102815_, false);
            poseArm(f_102816_, true);
        }
        f_102811_.f_104203_ += Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
        f_102812_.f_104203_ -= Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
    }

    private void poseArm(ArmPose pose, boolean right) {
        ModelPart arm = right ? f_102811_ : f_102812_;
        switch (pose) {
            case EMPTY -> arm.f_104204_ = 0.0F;
            case ITEM -> {
                arm.f_104203_ = arm.f_104203_ * 0.5F - (float) Math.PI / 10.0F;
                arm.f_104204_ = 0.0F;
            }
            case BOW_AND_ARROW -> {
                // Both arms aim along the head; the arm not holding the bow turns 0.4 further inwards.
                f_102811_.f_104204_ = -0.1F + f_102808_.f_104204_ - (right ? 0.0F : 0.4F);
                f_102812_.f_104204_ = 0.1F + f_102808_.f_104204_ + (right ? 0.4F : 0.0F);
                f_102811_.f_104203_ = -(float) Math.PI / 2.0F + f_102808_.f_104203_;
                f_102812_.f_104203_ = -(float) Math.PI / 2.0F + f_102808_.f_104203_;
            }
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /** Stand-in for the host's HumanoidModel.ArmPose. */
    public enum ArmPose {
        EMPTY(false),
        ITEM(false),
        BOW_AND_ARROW(true);

        private final boolean twoHanded;

        ArmPose(boolean twoHanded) {
            this.twoHanded = twoHanded;
        }

        public boolean isTwoHanded() {
            return twoHanded;
        }
    }
}

package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Stand-in for the host's ModelPart: a node of a model tree with its boxes, named children, offset
 * (pixels), rotation (radians) and visibility. Rendering walks the visible tree under the pose and
 * sends each box's eight corners to the consumer; nothing is drawn.
 */
public class ModelPart {
    public float x;
    public float f_104201_;
    public float z;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public boolean f_104207_ = true;

    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** Puts the part in the pose its definition gave it. */
    public void setInitialPose(PartPose pose) {
        this.x = pose.x;
        this.f_104201_ = pose.y;
        this.z = pose.z;
        this.f_104203_ = pose.xRot;
        this.f_104204_ = pose.yRot;
        this.f_104205_ = pose.zRot;
    }

    /**
     * The child of that name; a missing name throws, as the host does.
     */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public List<Cube> cubes() {
        return cubes;
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        m_104306_(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Walks this part and its children if visible, moving and turning the pose for each part (16
     * pixels to a block) and restoring it afterwards.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_252880_(x / 16.0F, f_104201_ / 16.0F, z / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        for (Cube cube : cubes) {
            cube.emit(pose, normal, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** Stand-in for the host's ModelPart.Cube: one box in pixels, with its texture offset. */
    public static final class Cube {
        public final float minX;
        public final float minY;
        public final float minZ;
        public final float maxX;
        public final float maxY;
        public final float maxZ;
        public final int u;
        public final int v;
        public final boolean mirror;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, int u, int v,
                    boolean mirror) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
            this.u = u;
            this.v = v;
            this.mirror = mirror;
        }

        void emit(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, int light, int overlay,
                  float red, float green, float blue, float alpha) {
            for (int corner = 0; corner < 8; corner++) {
                Vector3f p = new Vector3f((corner & 1) == 0 ? minX : maxX, (corner & 2) == 0 ? minY : maxY,
                        (corner & 4) == 0 ? minZ : maxZ).div(16.0F);
                consumer.m_252986_(pose, p.x, p.y, p.z).m_85950_(red, green, blue, alpha).m_7421_(0.0F, 0.0F)
                        .m_86008_(overlay).m_85969_(light).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
            }
        }
    }
}

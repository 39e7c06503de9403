/*
 * Draws a laser entity as one flat textured quad running from its own mid-height to its target's
 * mid-height, turned sideways toward the camera and fading as the entity's lifetime runs out. Each
 * frame the render method reads the target, the lifetime and the max lifetime from the entity. If
 * there is no target, or the two points are under 0.01 apart, it returns before drawing and before
 * calling super. Corner positions are written relative to the entity's position, matching the pose
 * stack origin.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.valnerel.Odyssey.entity.custom.ResonanceLaserEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class ResonanceLaserRenderer extends EntityRenderer<ResonanceLaserEntity> {

    /**
     * The beam quad is drawn with this texture, and the texture method returns it as well.
     */
    private static final ResourceLocation LASER_TEXTURE = new ResourceLocation("odyssey_cnm", "textures/entity/void_sphere_rc.png");

    public ResonanceLaserRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ResonanceLaserEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        LivingEntity target = entity.getLaserTarget();
        // With no target there is no end point, so nothing is drawn for this frame.
        if (target == null) return;

        // Both ends are raised by half the owner's height, so the beam joins the two bodies'
        // vertical middles rather than their feet.
        Vec3 start = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
        Vec3 end = new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_());

        Vec3 dir = end.m_82546_(start);
        float length = (float) dir.m_82553_();
        // A near-zero length would give a degenerate quad and a direction that cannot be
        // normalized, so very short beams are skipped.
        if (length < 0.01f) return;

        Vec3 norm = dir.m_82541_();
        // Fades linearly with age: lifetime 5 of maxLifetime 20 gives 1 - 5/20 = 0.75, and at
        // lifetime equal to maxLifetime the alpha reaches 0.
        float alpha = 1.0f - (float) entity.getLifetime() / entity.getMaxLifetime();
        float width = 0.2f;

        poseStack.m_85836_();
        // No translation: the vertices below are written relative to the entity's own position,
        // because the pose stack origin already sits at the entity.

        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        Vec3 camPos = camera.m_90583_();
        Vec3 toCam = camPos.m_82546_(start).m_82541_();
        // The cross product of the beam direction and the direction to the camera is perpendicular
        // to both, so the quad's width faces the viewer. Scaling it to width * 0.5 = 0.1 puts the
        // two long edges 0.2 apart.
        Vec3 perp = norm.m_82537_(toCam).m_82541_().m_82490_(width * 0.5);

        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(LASER_TEXTURE));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        float r = 0.8f;
        float g = 0.1f;
        float b = 1.0f;

        // Corners go start+perp, start-perp, end-perp, end+perp with UVs (0,0), (1,0), (1,1),
        // (0,1), so u runs across the beam and v along it. Every vertex has the same fixed colour
        // and the frame's alpha.
        consumer.m_252986_(pose, (float)(start.f_82479_ - entity.m_20185_() + perp.f_82479_), (float)(start.f_82480_ - entity.m_20186_() + perp.f_82480_), (float)(start.f_82481_ - entity.m_20189_() + perp.f_82481_))
                .m_85950_(r, g, b, alpha).m_7421_(0f, 0f).m_86008_(OverlayTexture.f_118083_).m_85969_(240).m_252939_(normal, 0, 1, 0).m_5752_();
        consumer.m_252986_(pose, (float)(start.f_82479_ - entity.m_20185_() - perp.f_82479_), (float)(start.f_82480_ - entity.m_20186_() - perp.f_82480_), (float)(start.f_82481_ - entity.m_20189_() - perp.f_82481_))
                .m_85950_(r, g, b, alpha).m_7421_(1f, 0f).m_86008_(OverlayTexture.f_118083_).m_85969_(240).m_252939_(normal, 0, 1, 0).m_5752_();
        consumer.m_252986_(pose, (float)(end.f_82479_ - entity.m_20185_() - perp.f_82479_), (float)(end.f_82480_ - entity.m_20186_() - perp.f_82480_), (float)(end.f_82481_ - entity.m_20189_() - perp.f_82481_))
                .m_85950_(r, g, b, alpha).m_7421_(1f, 1f).m_86008_(OverlayTexture.f_118083_).m_85969_(240).m_252939_(normal, 0, 1, 0).m_5752_();
        consumer.m_252986_(pose, (float)(end.f_82479_ - entity.m_20185_() + perp.f_82479_), (float)(end.f_82480_ - entity.m_20186_() + perp.f_82480_), (float)(end.f_82481_ - entity.m_20189_() + perp.f_82481_))
                .m_85950_(r, g, b, alpha).m_7421_(0f, 1f).m_86008_(OverlayTexture.f_118083_).m_85969_(240).m_252939_(normal, 0, 1, 0).m_5752_();

        // Balances the push above; no transform was added between them.
        poseStack.m_85849_();

        // Super runs only when a beam was drawn, because both early returns skip it.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ResonanceLaserEntity entity) {
        return LASER_TEXTURE;
    }
}

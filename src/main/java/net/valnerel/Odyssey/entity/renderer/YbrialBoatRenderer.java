/*
 * Renders a boat entity with the ybrial boat or ybrial chest boat model and texture, selected once
 * per renderer by the constructor flag. The render method lifts and yaws the pose, adds the hurt
 * wobble and the pitch, then a fixed quarter turn and a mirror. It poses and draws the chosen
 * model, then draws the model's patch part in a second render type when the entity's m_5842_() is
 * false. Both models are built in the constructor, and the texture method follows the same flag.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.WaterPatchModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.Boat;

import org.joml.Quaternionf;

public class YbrialBoatRenderer extends EntityRenderer<Boat> {

    /**
     * Both layers are baked in the constructor regardless of the flag, so each needs a registered
     * layer definition.
     */
    public static final ModelLayerLocation YBRIAL_BOAT_LAYER = new ModelLayerLocation(new ResourceLocation("odyssey_cnm", "ybrial_boat"), "main");
    public static final ModelLayerLocation YBRIAL_CHEST_BOAT_LAYER = new ModelLayerLocation(new ResourceLocation("odyssey_cnm", "ybrial_chest_boat"), "main");

    private static final ResourceLocation BOAT_TEXTURE = new ResourceLocation("odyssey_cnm", "textures/entity/boat/ybrial_boat.png");
    private static final ResourceLocation CHEST_BOAT_TEXTURE = new ResourceLocation("odyssey_cnm", "textures/entity/boat/ybrial_chest_boat.png");

    private final ListModel<Boat> boatModel;
    private final ListModel<Boat> chestBoatModel;
    private final boolean isChestBoat;

    public YbrialBoatRenderer(EntityRendererProvider.Context context, boolean isChestBoat) {
        super(context);
        this.isChestBoat = isChestBoat;
        // Assigned after super so this value overrides the base constructor's.
        this.f_114477_ = 0.8F;

        this.boatModel = new BoatModel(context.m_174023_(YBRIAL_BOAT_LAYER));
        this.chestBoatModel = new ChestBoatModel(context.m_174023_(YBRIAL_CHEST_BOAT_LAYER));
    }

    @Override
    public void m_7392_(Boat entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, 0.375D, 0.0D);
        // The yaw is subtracted from 180: a yaw of 90 gives a 90 degree turn about the Y axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));

        // The wobble angle is Mth.m_14031_(hurtTime) * hurtTime * damage / 10 * entity.m_38386_().
        // Negative damage is clamped to zero, giving no wobble, and a hurtTime of 0 or below skips
        // the rotation entirely.
        float hurtTime = (float)entity.m_38385_() - partialTick;
        float damage = entity.m_38384_() - partialTick;
        if (damage < 0.0F) damage = 0.0F;
        if (hurtTime > 0.0F) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14031_(hurtTime) * hurtTime * damage / 10.0F * entity.m_38386_()));
        }

        float pitch = entity.m_38352_(partialTick);
        if (!Mth.m_14033_(pitch, 0.0F)) {
            // The pitch in degrees times 0.017453292 (pi/180) gives radians, applied about the (1,
            // 0, 1) axis.
            poseStack.m_252781_(new Quaternionf().setAngleAxis(entity.m_38352_(partialTick) * 0.017453292F, 1.0F, 0.0F, 1.0F));
        }

        // An extra fixed quarter turn on top of the yaw turn, after the wobble and pitch so they
        // keep the boat's own axes.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));

        // Mirroring X and Y together is a half turn about Z, applied last so it acts first on the
        // model's vertices.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);

        ListModel<Boat> model = this.isChestBoat ? this.chestBoatModel : this.boatModel;
        ResourceLocation texture = this.isChestBoat ? CHEST_BOAT_TEXTURE : BOAT_TEXTURE;

        // The model is posed before it is drawn, using partialTick and fixed values for its other
        // arguments.
        model.m_6973_(entity, partialTick, 0.0F, -0.1F, 0.0F, 0.0F);
        VertexConsumer consumer = buffer.m_6299_(model.m_103119_(texture));
        model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        // The cast runs only after the instanceof check, so a model without a patch part skips
        // this pass.
        if (!entity.m_5842_() && model instanceof WaterPatchModel) {
            WaterPatchModel patchModel = (WaterPatchModel)model;
            VertexConsumer waterConsumer = buffer.m_6299_(RenderType.m_110478_());
            patchModel.m_102282_().m_104301_(poseStack, waterConsumer, packedLight, OverlayTexture.f_118083_);
        }

        // Popping before super hands the base renderer the stack as it came in.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Boat entity) {
        // Same choice as the render method, so both return the matching texture for this
        // renderer's flag.
        return this.isChestBoat ? CHEST_BOAT_TEXTURE : BOAT_TEXTURE;
    }
}

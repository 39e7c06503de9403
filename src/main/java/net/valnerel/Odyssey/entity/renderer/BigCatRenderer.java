/*
 * Renders the big cat mob with an adult and a baby model and six textures chosen per entity. Each
 * frame, m_7392_ swaps the active model and the value in f_114477_ according to m_6162_. m_5478_
 * picks a texture from the skeleton variant, m_6162_ and f_19794_. m_7546_ applies an
 * age-dependent offset and scale. Collar and saddle layers are added once in the constructor.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.BigCatEntity;
import net.valnerel.Odyssey.entity.model.BigCatBabyModel;
import net.valnerel.Odyssey.entity.model.BigCatModel;
import net.valnerel.Odyssey.entity.renderer.layers.BigCatCollarLayer;
import net.valnerel.Odyssey.entity.renderer.layers.BigCatSaddleLayer;

public class BigCatRenderer extends MobRenderer<BigCatEntity, EntityModel<BigCatEntity>> {
    private static final ResourceLocation BIG_CAT = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/big_cat.png");
    private static final ResourceLocation BIG_CAT_STUFFED = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/big_cat_stuffed.png");
    private static final ResourceLocation BIG_CAT_BABY = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/big_cat_baby.png");
    private static final ResourceLocation BIG_CAT_BABY_STUFFED = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/big_cat_baby_stuffed.png");
    private static final ResourceLocation BIG_CAT_SKELETON = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/big_cat_skeleton.png");
    private static final ResourceLocation BIG_CAT_BABY_SKELETON = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/big_cat_baby_skeleton.png");

    private final BigCatModel adultModel;
    private final BigCatBabyModel babyModel;

    public BigCatRenderer(EntityRendererProvider.Context pContext) {
        // The adult model handed to super is read back from f_115290_ and kept, so m_7392_ can
        // restore it after a baby has been drawn by this same renderer.
        super(pContext, new BigCatModel(pContext.m_174023_(BigCatModel.LAYER_LOCATION), false), 1.0F);
        this.adultModel = (BigCatModel)this.f_115290_;
        // The baby model is baked from its own layer, separate from the adult one.
        this.babyModel = new BigCatBabyModel(pContext.m_174023_(BigCatBabyModel.LAYER_LOCATION));

        this.m_115326_(new BigCatCollarLayer(this, pContext.m_174027_()));
        this.m_115326_(new BigCatSaddleLayer(this, pContext.m_174027_()));
    }

    @Override
    public void m_7392_(BigCatEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // The swap must happen before super.m_7392_, which draws whatever f_115290_ holds. Both
        // branches assign both fields because one renderer serves every big cat. Otherwise a
        // baby's model and 0.5 would carry over to the next adult; 1.0 matches the value given to
        // super in the constructor.
        if (entity.m_6162_()) {
            this.f_115290_ = this.babyModel;
            this.f_114477_ = 0.5F;
        } else {
            this.f_115290_ = this.adultModel;
            this.f_114477_ = 1.0F;
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(BigCatEntity pEntity) {
        // The skeleton check runs first, so it wins over f_19794_. A skeleton baby with f_19794_
        // set still gets BIG_CAT_BABY_SKELETON. For non-skeletons, f_19794_ picks the stuffed
        // sheet, so an adult with it set gets BIG_CAT_STUFFED.
        if (pEntity.isSkeletonVariant()) {
            return pEntity.m_6162_() ? BIG_CAT_BABY_SKELETON : BIG_CAT_SKELETON;
        }

        if (pEntity.m_6162_()) {
            return pEntity.f_19794_ ? BIG_CAT_BABY_STUFFED : BIG_CAT_BABY;
        }

        return pEntity.f_19794_ ? BIG_CAT_STUFFED : BIG_CAT;
    }

    @Override
    protected void m_7546_(BigCatEntity entity, PoseStack poseStack, float partialTick) {
        // Babies are moved by (0, -1.2, 0) and then scaled by 1.2. Adults move by (0, -2.5, 0),
        // and their 1.0 scale leaves size unchanged. The move comes before m_85841_, so the offset
        // itself is not multiplied by the factor.
        if (entity.m_6162_()) {
            poseStack.m_85837_(0.0, -1.2, 0.0);
            poseStack.m_85841_(1.2F, 1.2F, 1.2F);
        } else {
            poseStack.m_85837_(0.0, -2.5, 0.0);
            poseStack.m_85841_(1.0F, 1.0F, 1.0F);
        }
    }
}

/*
 * Builds a small cat-shaped model for BigCatEntity and poses it each frame. createBodyLayer
 * registers a tree of named parts: cat holds head, body and four legs. The constructor fetches
 * those same parts from a baked root by name. m_6973_ rewrites angles and offsets on the stored
 * parts from the entity's state and timing inputs, and m_7695_ hands the cat part to the renderer
 * with a fixed offset. All animated values live on the ModelPart fields, so anything m_6973_ does
 * not assign in a call keeps its value from the previous call.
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
import net.minecraft.util.Mth;
import net.valnerel.Odyssey.entity.BigCatEntity;

public class BigCatBabyModel extends EntityModel<BigCatEntity> {
	/**
	 * The namespace "odyssey_cnm", path "big_cat_baby" and layer "main" are the same three strings
	 * BigCatModel.BABY_LAYER_LOCATION uses, so both constants name one layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "big_cat_baby"), "main");
	private final ModelPart cat;
	private final ModelPart head;
	private final ModelPart head_body;
	private final ModelPart left_eyebrow;
	private final ModelPart right_eyebrow;
	private final ModelPart left_eye;
	private final ModelPart right_eye;
	private final ModelPart left_ear;
	private final ModelPart right_ear;
	private final ModelPart body;
	private final ModelPart necklace;
	private final ModelPart tail;
	private final ModelPart leg1;
	private final ModelPart leg2;
	private final ModelPart leg3;
	private final ModelPart leg4;

	/**
	 * Each lookup must use the exact string and parent that createBodyLayer registered. Face parts
	 * hang under head_body, necklace and tail under body, and the legs directly under cat. The
	 * right eyebrow is fetched as "rigtheyebrow" because that is the spelling it was added under.
	 */
	public BigCatBabyModel(ModelPart root) {
		this.cat = root.m_171324_("cat");
		this.head = this.cat.m_171324_("head");
		this.head_body = this.head.m_171324_("head_body");
		this.left_eyebrow = this.head_body.m_171324_("left_eyebrow");
		this.right_eyebrow = this.head_body.m_171324_("rigtheyebrow");
		this.left_eye = this.head_body.m_171324_("left_eye");
		this.right_eye = this.head_body.m_171324_("right_eye");
		this.left_ear = this.head_body.m_171324_("left_ear");
		this.right_ear = this.head_body.m_171324_("right_ear");
		this.body = this.cat.m_171324_("body");
		this.necklace = this.body.m_171324_("necklace");
		this.tail = this.body.m_171324_("tail");
		this.leg1 = this.cat.m_171324_("leg1");
		this.leg2 = this.cat.m_171324_("leg2");
		this.leg3 = this.cat.m_171324_("leg3");
		this.leg4 = this.cat.m_171324_("leg4");
	}

	/**
	 * Every part's position is relative to its parent, so the 19.0 given to cat carries the whole
	 * tree. The eyebrows and eyes get empty cube lists and only a position.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition cat = partdefinition.m_171599_("cat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		PartDefinition head = cat.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, -3.0F));

		PartDefinition head_body = head.m_171599_("head_body", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.0F, -3.0F, -3.5F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 0).m_171488_(3.0F, -1.0F, -2.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 0).m_171480_().m_171488_(-6.0F, -1.0F, -2.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(8, 23).m_171488_(-1.5F, 0.0F, -4.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head_body.m_171599_("left_eyebrow", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, -1.0F, -3.6F));

		head_body.m_171599_("rigtheyebrow", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, -1.0F, -3.6F));

		head_body.m_171599_("left_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, -0.5F, -3.55F));

		head_body.m_171599_("right_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, -0.5F, -3.55F));

		head_body.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(15, 25).m_171488_(-2.0F, -1.0F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 6).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -3.0F, -1.5F, 0.0F, 0.0F, 0.0262F));

		head_body.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(15, 25).m_171480_().m_171488_(-1.0348F, -0.9822F, 0.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 6).m_171488_(-1.0348F, -1.9822F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -3.0F, -1.5F, 0.0F, 0.0F, -0.0262F));

		PartDefinition body = cat.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -3.0F, -4.0F, 7.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("necklace", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -4.1F));

		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(22, 18).m_171480_().m_171488_(-1.0F, -5.0F, 0.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(0, 3).m_171488_(-3.0F, -5.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-0.5F, -1.0F, 4.0F));

		cat.m_171599_("leg1",
				CubeListBuilder.m_171558_().m_171514_(0, 23).m_171480_().m_171488_(-0.99F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.5F, 2.0F, 3.0F));

		cat.m_171599_("leg2",
				CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-2.01F, 2.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(3.5F, 0.0F, 3.0F));

		cat.m_171599_("leg3",
				CubeListBuilder.m_171558_().m_171514_(17, 13).m_171488_(-1.01F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.5F, 2.0F, -3.0F));

		cat.m_171599_("leg4",
				CubeListBuilder.m_171558_().m_171514_(17, 13).m_171480_().m_171488_(-0.99F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-2.5F, 2.0F, -3.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Runs in a fixed order: head, legs, tail, ears, the airborne tilt of cat, and then the
	 * m_21825_ branch. That branch must stay last because it overwrites the leg and tail angles
	 * set earlier.
	 */
	@Override
	public void m_6973_(BigCatEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Rotação da Cabeça
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		// Both head angles are the incoming degrees times PI/180; netHeadYaw 90 gives about
		// 1.5708.
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);

		// Animação das Pernas
		this.leg1.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// All legs use limbSwing * 0.6662 scaled by 1.4 * limbSwingAmount. leg2 and leg3 add PI to
		// the argument, half a 2*PI cycle from leg1 and leg4. With limbSwingAmount 0, every leg
		// gets 0.
		this.leg2.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.leg3.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.leg4.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

		// Animação da Cauda
		if (!entity.m_21825_()) {
			// Written only when m_21825_() is false. The rates 0.09 and 0.067 differ, so the two
			// tail angles drift in and out of step.
			this.tail.f_104204_ = Mth.m_14089_(ageInTicks * 0.09F) * 0.3F;
			this.tail.f_104203_ = Mth.m_14031_(ageInTicks * 0.067F) * 0.2F;
		}
		// Animação das orelhas
		this.left_ear.f_104205_ = (Mth.m_14089_(ageInTicks * 0.09F) * 0.15F) + 0.0262F; // Mantém a inclinação base definida no modelo
		this.right_ear.f_104205_ = (Mth.m_14089_(ageInTicks * 0.09F + 1.0F) * 0.15F) - 0.0262F; // Mantém a inclinação base definida no modelo

		// --- ANIMAÇÃO DE QUEDA ---
		float verticalVelocity = (float) entity.m_20184_().f_82480_;

		// While m_20096_() is false, a verticalVelocity between -0.1 and 0.1 matches neither
		// branch, so cat keeps the previous tilt.
		if (!entity.m_20096_()) { // Só executa a animação de queda se estiver no ar
			if (verticalVelocity < -0.1F) { // Está caindo
				// Inclina o corpo para baixo (rotação no eixo X)
				// O valor 0.6F pode ser ajustado para um movimento mais ou menos intenso
				float rotation = Math.min(verticalVelocity * -0.5F, 0.6F);
				this.cat.f_104203_ = rotation;
			} else if (verticalVelocity > 0.1F) { // Está subindo
				// Inclina o corpo para cima ao pular
				float rotation = Math.min(verticalVelocity * 0.4F, 0.4F);
				// The value is negated: 0.5 gives -0.2, and 2.0 is capped to -0.4.
				this.cat.f_104203_ = -rotation;
			}
		} else {
			this.cat.f_104203_ = 0.0F; // Reseta a rotação quando está no chão
		}
		// --- FIM DA ANIMAÇÃO ---

		// Ajuste da Pose Sentada
		if (entity.m_21825_()) {
			// The else branch restores 0.0 so this offset does not persist after m_21825_() turns
			// false.
			this.body.f_104201_ = 1.0F;
			this.tail.f_104203_ = 1.2566371F;
			this.tail.f_104204_ = 0.0F;

			this.leg1.f_104203_ = -1.0471976F;
			this.leg2.f_104203_ = -1.0471976F;
			this.leg3.f_104203_ = -0.2617994F;
			this.leg4.f_104203_ = -0.2617994F;
		} else {
			this.body.f_104201_ = 0.0F;
		}
	}

	/**
	 * Unlike BigCatModel, the (0.0, 1.0, 0.0) offset is always applied here and nothing is passed
	 * for scaling.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		poseStack.m_85836_();
		poseStack.m_85837_(0.0, 1.0, 0.0);

		this.cat.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}

/*
 * Draws an extra texture over a box model, chosen from the box entity's decoration name. render
 * asks getDecorationTexture for a texture. When one comes back, render gets a vertex buffer for a
 * render type built on that texture and draws the shared BoxModel into it at full colour with no
 * overlay. The texture is picked by a first-match keyword search over the name. Nothing is drawn
 * when the entity has no custom name, the name is null, or no keyword matches.
 */
package net.valnerel.Odyssey.entity.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.BoxEntity;
import net.valnerel.Odyssey.entity.model.BoxModel;

public class BoxDecorationLayer {

    /**
     * Each constant points at a texture under the odyssey_cnm namespace, and exactly one keyword
     * branch in getDecorationTexture returns it.
     */
    private static final ResourceLocation DECORATION_ALEKSYRA = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_aleksyra.png");
    private static final ResourceLocation DECORATION_CEJEKA = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_cejeka.png");
    private static final ResourceLocation DECORATION_CEJONA = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_cejona.png");
    private static final ResourceLocation DECORATION_DOC = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_doc.png");
    private static final ResourceLocation DECORATION_GIFT = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_gift.png");
    private static final ResourceLocation DECORATION_CHRISTMAS = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_christmas.png");
    private static final ResourceLocation DECORATION_DINO = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_dino.png");
    private static final ResourceLocation DECORATION_KOISHI = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_koishi.png");
    private static final ResourceLocation DECORATION_JDANIEL = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_jdaniel.png");
    private static final ResourceLocation DECORATION_LUIS = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_luis.png");
    private static final ResourceLocation DECORATION_CARLANGAS = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_carlangas.png");
    private static final ResourceLocation DECORATION_GALAXY = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_galaxy.png");
    private static final ResourceLocation DECORATION_BIG_CAT = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_big_cat.png");
    private static final ResourceLocation DECORATION_PURO = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_puro.png");
    private static final ResourceLocation DECORATION_VENDAVAL = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_vendaval.png");
    private static final ResourceLocation DECORATION_PETEY = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_petey.png");
    private static final ResourceLocation DECORATION_ONOMS = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_onoms.png");
    private static final ResourceLocation DECORATION_VALENT = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_valent.png");
    private static final ResourceLocation DECORATION_MARIANO = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_mariano.png");
    private static final ResourceLocation DECORATION_TANQUE = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_tanque.png");
    private static final ResourceLocation DECORATION_ROJEKO = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_rojeko.png");
    private static final ResourceLocation DECORATION_COMMANDO = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/box_commando.png");

    /**
     * The caller supplies this model. render draws it as it is, without posing its parts, so the
     * decoration follows whatever state the model is already in.
     */
    private final BoxModel model;

    public BoxDecorationLayer(BoxModel model) {
        this.model = model;
    }

    /**
     * Expects poseStack to be positioned for the box already. It neither pushes nor pops, so the
     * caller's transforms apply directly and stay unchanged.
     */
    public void render(PoseStack poseStack, BoxEntity entity, MultiBufferSource bufferSource, int packedLight, float partialTick) {
        ResourceLocation decorationTexture = getDecorationTexture(entity);

        // A null texture means no decoration applies, so no buffer is requested and nothing is
        // drawn.
        if (decorationTexture == null) {
            return;
        }

        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(decorationTexture));

        // The four 1.0 values keep the texture's own colours and opacity. packedLight passes
        // through so the decoration is lit like the box.
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Returns the texture for the first keyword found in the decoration name, or null. Tests run
     * top to bottom and the first hit wins, so their order is a rule. For example, "gift for doc"
     * resolves to DECORATION_DOC because the doc test comes before the gift test.
     */
    private ResourceLocation getDecorationTexture(BoxEntity entity) {
        // An entity without a custom name never gets a decoration, whatever getDecorationName
        // would return.
        if (!entity.m_8077_()) {
            return null;
        }

        entity.m_7770_().getString();
        String decorationName = entity.getDecorationName();

        // A null name counts as no decoration, the same as no match.
        if (decorationName == null) {
            return null;
        }

        // String.contains is case-sensitive and matches anywhere in the name. "cejona_x" fails the
        // cejeka tests, since it holds neither "cejeka" nor the accented "cejón", and reaches the
        // cejona branch.
        if (decorationName.contains("aleksyra")) {
            return DECORATION_ALEKSYRA;
        } else if (decorationName.contains("cejeka") || decorationName.contains("cej\u00f3n")) {
            return DECORATION_CEJEKA;
        } else if (decorationName.contains("cejona")) {
            return DECORATION_CEJONA;
        } else if (decorationName.contains("doc_haselhurst") || decorationName.contains("doc haselhurst") || decorationName.contains("dochaselhurst") || decorationName.contains("doc")) {
            return DECORATION_DOC;
        } else if (decorationName.contains("gift") || decorationName.contains("regalo") || decorationName.contains("pressent") || decorationName.contains("presente")) {
            return DECORATION_GIFT;
        } else if (decorationName.contains("xmas") || decorationName.contains("christmas") || decorationName.contains("navidad")) {
            return DECORATION_CHRISTMAS;
        } else if (decorationName.contains("dino") || decorationName.contains("dino google")) {
            return DECORATION_DINO;
        } else if (decorationName.contains("koishi") || decorationName.contains("serch")) {
            return DECORATION_KOISHI;
        } else if (decorationName.contains("jdaniel") || decorationName.contains("daniel")) {
            return DECORATION_JDANIEL;
        } else if (decorationName.contains("luis") || decorationName.contains("comunica")) {
            return DECORATION_LUIS;
        } else if (decorationName.contains("carlangas")) {
            return DECORATION_CARLANGAS;
        } else if (decorationName.contains("galaxy")) {
            return DECORATION_GALAXY;
        } else if (decorationName.contains("fem") || decorationName.contains("big_cat")) {
            return DECORATION_BIG_CAT;
        } else if (decorationName.contains("puro") || decorationName.contains("bug")) {
            return DECORATION_PURO;
        } else if (decorationName.contains("vendaval")) {
            return DECORATION_VENDAVAL;
        } else if (decorationName.contains("petey")) {
            return DECORATION_PETEY;
        } else if (decorationName.contains("onoms")) {
            return DECORATION_ONOMS;
        } else if (decorationName.contains("valent")) {
            return DECORATION_VALENT;
        } else if (decorationName.contains("mariano")) {
            return DECORATION_MARIANO;
        } else if (decorationName.contains("tanque")) {
            return DECORATION_TANQUE;
        } else if (decorationName.contains("rojeko")) {
            return DECORATION_ROJEKO;
        } else if (decorationName.contains("commando")) {
            return DECORATION_COMMANDO;
        }

        // Falling through every test gives null, which render treats as no decoration.
        return null;
    }
}

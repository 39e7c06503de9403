/*
 * Replaces the cow's texture choice with one driven by a per-cow variant number from
 * AdvancedVariantHelper, keeping a cow model baked from ModelLayers.f_171284_. Variant 0 maps to
 * the cold texture, 2 to the hot one, and every other value to the vanilla cow texture. A banner
 * is logged once when the first renderer is built, and debug lines are logged periodically while
 * textures are picked.
 */
package net.valnerel.Odyssey.entity.renderer;

import com.mojang.logging.LogUtils;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;
import net.valnerel.Odyssey.entity.variants.AdvancedVariantHelper;

import org.slf4j.Logger;

public class CustomCowRenderer extends MobRenderer<Cow, CowModel<Cow>> {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static, so the constructor's banner is logged for the first instance only, however many
     * renderers of this class are built afterwards.
     */
    private static boolean LOGGED_ONCE = false;

    // Vanilla textures
    private static final ResourceLocation COW_TEMPERATE = ResourceLocation.withDefaultNamespace("textures/entity/cow/cow.png");

    // Opcja 1: textures/entity/vanilla/
    private static final ResourceLocation COW_COLD_1 = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/vanilla/cow_cold.png");
    private static final ResourceLocation COW_HOT_1 = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/vanilla/cow_hot.png");

    // Opcja 2: textures/entity/
    private static final ResourceLocation COW_COLD_2 = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/cow_cold.png");
    private static final ResourceLocation COW_HOT_2 = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/cow_hot.png");

    public CustomCowRenderer(EntityRendererProvider.Context context) {
        super(context, new CowModel<>(
                context.m_174023_(ModelLayers.f_171284_)), 0.7F);

        if (!LOGGED_ONCE) {
            LOGGER.info("========================================");
            LOGGER.info("CustomCowRenderer INITIALIZED!");
            LOGGER.info("========================================");
            LOGGED_ONCE = true;
        }
    }

    @Override
    public ResourceLocation m_5478_(Cow cow) {
        // Read on each texture lookup rather than cached, so a changed variant shows at the next
        // lookup.
        int variant = AdvancedVariantHelper.getVariant(cow);

        // Tylko co 100 ticków żeby nie spamować
        if (cow.f_19797_ % 100 == 0) {
            LOGGER.info("=== COW RENDER DEBUG ===");
            LOGGER.info("Variant from NBT: {}", variant);
            // Uses the same mapping as the switch below, so a variant of 7 is logged as TEMPERATE
            // and also gets COW_TEMPERATE.
            LOGGER.info("Variant name: {}", variant == 0 ? "COLD" : (variant == 2 ? "HOT" : "TEMPERATE"));
        }

        // The textures returned are the set under textures/entity/vanilla. Values outside 0 to 2,
        // such as -1, fall into default together with 1.
        switch (variant) {
            case 0: // COLD
                ResourceLocation coldTex = COW_COLD_1;
                if (cow.f_19797_ % 100 == 0) LOGGER.info("Using COLD texture: {}", coldTex);
                return coldTex;

            case 2: // HOT
                ResourceLocation hotTex = COW_HOT_1;
                if (cow.f_19797_ % 100 == 0) LOGGER.info("Using HOT texture: {}", hotTex);
                return hotTex;

            case 1: // TEMPERATE
            default:
                if (cow.f_19797_ % 100 == 0) LOGGER.info("Using TEMPERATE texture: {}", COW_TEMPERATE);
                return COW_TEMPERATE;
        }
    }
}

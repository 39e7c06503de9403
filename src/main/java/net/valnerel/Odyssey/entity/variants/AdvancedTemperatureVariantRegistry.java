/*
 * Keeps a static table from EntityType to a config that holds cold, temperate and hot texture
 * paths, optional matching model layers and two temperature thresholds. The register methods fill
 * the table, getConfig, hasVariants and getVariantForTemperature read it, and clear() empties it.
 * Variants are numbered 0 for cold, 1 for temperate and 2 for hot. The config's getters turn that
 * number into a texture or model and treat any other number as temperate.
 */
package net.valnerel.Odyssey.entity.variants;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.EntityType;

public class AdvancedTemperatureVariantRegistry {

    /**
     * Shared by every static method here; registering a type that is already present replaces its
     * earlier config.
     */
    private static final Map<EntityType<?>, AdvancedVariantConfig> REGISTERED_VARIANTS = new HashMap<>();

    /**
     * Registra um mob com APENAS texturas (mesmo modelo para todas as variantes)
     */
    public static void registerTextureOnly(EntityType<?> entityType, String coldTexture, String temperateTexture,
            String hotTexture) {
        // The models are null, so getModelForVariant returns null for this type and
        // hasCustomModels is false; the thresholds default to 0.3 and 0.9.
        REGISTERED_VARIANTS.put(entityType,
                new AdvancedVariantConfig(coldTexture, temperateTexture, hotTexture, null, null, null));
    }

    /**
     * Registra um mob com modelos DIFERENTES para cada variante
     */
    public static void registerWithModels(EntityType<?> entityType, String coldTexture, String temperateTexture,
            String hotTexture,
            ModelLayerLocation coldModel, ModelLayerLocation temperateModel, ModelLayerLocation hotModel) {
        // Uses the default thresholds 0.3 and 0.9, since no overload takes both models and custom
        // thresholds.
        REGISTERED_VARIANTS.put(entityType,
                new AdvancedVariantConfig(coldTexture, temperateTexture, hotTexture,
                        coldModel, temperateModel, hotModel));
    }

    /**
     * Registra com thresholds customizados
     */
    public static void registerTextureOnly(EntityType<?> entityType, String coldTexture, String temperateTexture,
            String hotTexture, float coldThreshold, float hotThreshold) {
        // Nothing checks that coldThreshold is below hotThreshold. If it is not, a temperature can
        // pass both tests, and cold wins because its test runs first.
        REGISTERED_VARIANTS.put(entityType,
                new AdvancedVariantConfig(coldTexture, temperateTexture, hotTexture, null, null, null, coldThreshold,
                        hotThreshold));
    }

    public static boolean hasVariants(EntityType<?> entityType) {
        return REGISTERED_VARIANTS.containsKey(entityType);
    }

    public static AdvancedVariantConfig getConfig(EntityType<?> entityType) {
        return REGISTERED_VARIANTS.get(entityType);
    }

    /**
     * Unregistered types get 1. Both tests are strict, so with the defaults 0.3 and 0.9, a
     * temperature of 0.1 gives 0, exactly 0.3 or 0.9 gives 1, and 0.95 gives 2.
     */
    public static int getVariantForTemperature(EntityType<?> entityType, float temperature) {
        AdvancedVariantConfig config = REGISTERED_VARIANTS.get(entityType);
        if (config == null)
            return 1;

        if (temperature < config.coldThreshold)
            return 0; // Frio
        if (temperature > config.hotThreshold)
            return 2; // Quente
        return 1; // Temperado (padrão)
    }

    public static void clear() {
        REGISTERED_VARIANTS.clear();
    }

    public static class AdvancedVariantConfig {
        // Texturas
        private final String coldTexture;
        private final String temperateTexture;
        private final String hotTexture;

        // Modelos
        private final ModelLayerLocation coldModel;
        private final ModelLayerLocation temperateModel;
        private final ModelLayerLocation hotModel;

        private final float coldThreshold;
        private final float hotThreshold;

        /**
         * Construtor principal - ACEITA MODELOS NULL
         */
        public AdvancedVariantConfig(String coldTexture, String temperateTexture, String hotTexture,
                ModelLayerLocation coldModel, ModelLayerLocation temperateModel, ModelLayerLocation hotModel) {
            // Chains to the full constructor with the default thresholds 0.3 and 0.9.
            this(coldTexture, temperateTexture, hotTexture, coldModel, temperateModel, hotModel, 0.3f, 0.9f);
        }

        /**
         * Construtor com thresholds customizados - ACEITA MODELOS NULL
         */
        public AdvancedVariantConfig(String coldTexture, String temperateTexture, String hotTexture,
                ModelLayerLocation coldModel, ModelLayerLocation temperateModel, ModelLayerLocation hotModel,
                float coldThreshold, float hotThreshold) {
            this.coldTexture = coldTexture;
            this.temperateTexture = temperateTexture;
            this.hotTexture = hotTexture;
            this.coldModel = coldModel;
            this.temperateModel = temperateModel;
            this.hotModel = hotModel;
            this.coldThreshold = coldThreshold;
            this.hotThreshold = hotThreshold;
        }

        /**
         * Only 0 and 2 select cold and hot; 1 and any other value, such as -1 or 5, fall back to
         * the temperate texture.
         */
        public String getTextureForVariant(int variant) {
            switch (variant) {
                case 0:
                    return coldTexture;
                case 2:
                    return hotTexture;
                default:
                    return temperateTexture;
            }
        }

        /**
         * Uses the same mapping as getTextureForVariant, but returns null when the chosen variant
         * has no model.
         */
        public ModelLayerLocation getModelForVariant(int variant) {
            switch (variant) {
                case 0:
                    return coldModel;
                case 2:
                    return hotModel;
                default:
                    return temperateModel;
            }
        }

        /**
         * True if at least one of the three models is set. A config with only a hot model
         * therefore reports custom models yet returns null for the other two variants.
         */
        public boolean hasCustomModels() {
            return coldModel != null || temperateModel != null || hotModel != null;
        }

        public String getColdTexture() {
            return coldTexture;
        }

        public String getTemperateTexture() {
            return temperateTexture;
        }

        public String getHotTexture() {
            return hotTexture;
        }

        public ModelLayerLocation getColdModel() {
            return coldModel;
        }

        public ModelLayerLocation getTemperateModel() {
            return temperateModel;
        }

        public ModelLayerLocation getHotModel() {
            return hotModel;
        }

        public float getColdThreshold() {
            return coldThreshold;
        }

        public float getHotThreshold() {
            return hotThreshold;
        }
    }
}

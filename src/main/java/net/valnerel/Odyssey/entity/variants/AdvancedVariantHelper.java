/*
 * Resolves an entity's temperature variant and the matching texture or model from the registry.
 * The variant number is read from the entity's persistent data rather than computed from
 * temperature here. Each lookup combines getVariant with the registry config for the entity type
 * returned by m_6095_().
 */
package net.valnerel.Odyssey.entity.variants;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AdvancedVariantHelper {

    /**
     * Returns the int stored under TemperatureVariant, or 1 when the key is absent. The value is
     * not range checked, so a stored 5 makes all three is...Variant checks false, while getTexture
     * falls back to the temperate texture.
     */
    public static int getVariant(LivingEntity entity) {
        if (entity.getPersistentData() != null &&
                entity.getPersistentData().m_128441_("TemperatureVariant")) {
            return entity.getPersistentData().m_128451_("TemperatureVariant");
        }
        return 1;
    }

    public static ResourceLocation getTexture(LivingEntity entity) {
        int variant = getVariant(entity);

        AdvancedTemperatureVariantRegistry.AdvancedVariantConfig config = AdvancedTemperatureVariantRegistry.getConfig(entity.m_6095_());
        if (config == null)
            return null;

        String texturePath = config.getTextureForVariant(variant);
        if (texturePath == null)
            return null;

        // Tries ResourceLocation.parse first. If that throws and the path has a colon, it splits
        // on colons and builds the location from the first two pieces, dropping anything after a
        // second colon. Without a colon the result is null.
        try {
            return ResourceLocation.parse(texturePath);
        } catch (Exception e) {
            if (texturePath.contains(":")) {
                String[] parts = texturePath.split(":");
                return ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
            }
            return null;
        }
    }

    /**
     * Retorna o ModelLayerLocation para a variante atual
     */
    public static ModelLayerLocation getModel(LivingEntity entity) {
        int variant = getVariant(entity);

        AdvancedTemperatureVariantRegistry.AdvancedVariantConfig config = AdvancedTemperatureVariantRegistry.getConfig(entity.m_6095_());
        if (config == null)
            return null;

        return config.getModelForVariant(variant);
    }

    /**
     * Verifica se o mob tem modelos customizados
     */
    public static boolean hasCustomModels(LivingEntity entity) {
        AdvancedTemperatureVariantRegistry.AdvancedVariantConfig config = AdvancedTemperatureVariantRegistry.getConfig(entity.m_6095_());
        return config != null && config.hasCustomModels();
    }

    public static boolean isColdVariant(LivingEntity entity) {
        return getVariant(entity) == 0;
    }

    public static boolean isTemperateVariant(LivingEntity entity) {
        return getVariant(entity) == 1;
    }

    public static boolean isHotVariant(LivingEntity entity) {
        return getVariant(entity) == 2;
    }
}

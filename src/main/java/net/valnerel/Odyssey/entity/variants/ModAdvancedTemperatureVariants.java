/*
 * Registers texture-only temperature variants for two entity types, cow and big cat, each with the
 * default thresholds 0.3 and 0.9. Paths are namespace:path strings that
 * AdvancedVariantHelper.getTexture parses. The temperate cow entry points at a minecraft path, and
 * the rest are in odyssey_cnm.
 */
package net.valnerel.Odyssey.entity.variants;

import net.minecraft.world.entity.EntityType;
import net.valnerel.Odyssey.entity.ModEntities;

public class ModAdvancedTemperatureVariants {

    /**
     * Registra as variantes de temperatura (por enquanto, apenas texturas)
     */
    public static void register() {

        // Cow
        AdvancedTemperatureVariantRegistry.registerTextureOnly(
                EntityType.f_20557_,
                "odyssey_cnm:textures/entity/vanilla/cow_cold.png",
                "minecraft:textures/entity/cow/cow.png",
                "odyssey_cnm:textures/entity/vanilla/cow_hot.png");

        // Big Cat
        AdvancedTemperatureVariantRegistry.registerTextureOnly(
                ModEntities.BIG_CAT.get(),
                "odyssey_cnm:textures/entity/big_cat_cold.png",
                "odyssey_cnm:textures/entity/big_cat.png",
                "odyssey_cnm:textures/entity/big_cat_hot.png");

    }

}

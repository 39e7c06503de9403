/*
 * Registers the mod's custom world-generation feature classes under the odyssey_cnm namespace
 * through one Forge deferred register. Each supplier runs only when registration fires.
 * ModConfiguredFeatures.bootstrap calls get() on these entries, so FEATURES has to be registered
 * with the mod event bus before that bootstrap runs.
 */
package net.valnerel.Odyssey.worldgen;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.worldgen.features.UmbrellaMushroomFeature;
import net.valnerel.Odyssey.worldgen.features.YbrialTreeStructureFeature;

public class ModFeatures {
    // Deferred register
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "odyssey_cnm");


    /**
     * Both Ybrial entries build the same feature class and differ only in the boolean: true here
     * and false for the sapling entry below. This gives two separately keyed instances.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> YBRIAL_TREE_STRUCTURE = FEATURES.register("ybrial_tree_structure", () -> new YbrialTreeStructureFeature(NoneFeatureConfiguration.f_67815_, true));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> YBRIAL_TREE_SAPLING = FEATURES.register("ybrial_tree_sapling", () -> new YbrialTreeStructureFeature(NoneFeatureConfiguration.f_67815_, false));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> UMBRELLA_MUSHROOM = FEATURES.register("umbrella_mushroom", () -> new UmbrellaMushroomFeature(NoneFeatureConfiguration.f_67815_));
}

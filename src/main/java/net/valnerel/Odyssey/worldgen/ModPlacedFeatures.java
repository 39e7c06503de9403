/*
 * Defines where the configured features from ModConfiguredFeatures appear. Each placed feature
 * pairs a configured-feature holder with an ordered list of placement modifiers and is stored
 * under its own key in the placed-feature registry. bootstrap looks up the configured features
 * through the context, so every key used here must match one that ModConfiguredFeatures.bootstrap
 * registers, or the reference cannot be resolved.
 */
package net.valnerel.Odyssey.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures {

    public static final ResourceKey<PlacedFeature> YBRIAL_TREES_PLACED = registerKey("ybrial_trees_placed");
    public static final ResourceKey<PlacedFeature> UMBRELLA_MUSHROOMS_PLACED = registerKey("umbrella_mushrooms_placed");
    public static final ResourceKey<PlacedFeature> RUBBER_TREES_PLACED = registerKey("rubber_trees_placed");



    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Holders fetched from this getter are references to registry entries by key, not the
        // ConfiguredFeature objects themselves.
        HolderGetter<ConfiguredFeature<?,?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        // All three entries share the same modifier order and differ only in the integer given to
        // RarityFilter: 3 here, 80 for mushrooms and 10 for rubber trees. Modifiers run in list
        // order, so BiomeFilter checks a position only after the earlier modifiers have produced
        // it.
        register(context, YBRIAL_TREES_PLACED, configuredFeatures.m_255043_(ModConfiguredFeatures.YBRIAL_TREE_STRUCTURE),
                List.of(RarityFilter.m_191900_(3), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195354_, BiomeFilter.m_191561_()));

        register(context, UMBRELLA_MUSHROOMS_PLACED, configuredFeatures.m_255043_(ModConfiguredFeatures.UMBRELLA_MUSHROOM),
                List.of(RarityFilter.m_191900_(80), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195354_, BiomeFilter.m_191561_()));

        register(context, RUBBER_TREES_PLACED, configuredFeatures.m_255043_(ModConfiguredFeatures.RUBBER_TREE),
                List.of(RarityFilter.m_191900_(10), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
    }

    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("odyssey_cnm", name));
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?,?>> configuration,
                                 List<PlacementModifier> modifiers) {
        // List.copyOf stores an unmodifiable copy, so later changes to a caller's list do not
        // reach the placed feature. A null element in the list throws NullPointerException.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}

package net.valnerel.Odyssey.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.valnerel.Odyssey.block.ModBlocks;

/**
 * These keys are also used by ModPlacedFeatures and the tree growers, so renaming one changes the
 * registry id all of them look up.
 */
public class ModConfiguredFeatures {
    // Basic Configured features with resource key that we will later be able to refer the feature from
    // and a configuration


    public static final ResourceKey<ConfiguredFeature<?, ?>> YBRIAL_TREE_STRUCTURE = registerKey("ybrial_tree_structure");
    /**
     * This points at the sapling variant of the feature, which ModFeatures builds with its flag
     * set to false.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> YBRIAL_TREE_SAPLING = registerKey("ybrial_tree_sapling");
    public static final ResourceKey<ConfiguredFeature<?, ?>> UMBRELLA_MUSHROOM = registerKey("umbrella_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RUBBER_TREE = registerKey("rubber_tree");



    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // The custom features take no settings, so they all share the empty configuration
        // instance.
        register(context, YBRIAL_TREE_STRUCTURE, ModFeatures.YBRIAL_TREE_STRUCTURE.get(), NoneFeatureConfiguration.f_67737_);
        register(context, YBRIAL_TREE_SAPLING, ModFeatures.YBRIAL_TREE_SAPLING.get(), NoneFeatureConfiguration.f_67737_);

        register(context, UMBRELLA_MUSHROOM, ModFeatures.UMBRELLA_MUSHROOM.get(), NoneFeatureConfiguration.f_67737_);

        // Trunk height is 5 plus two random extras of 0 to 2 each, so 5 to 9 logs. The leaves form
        // a blob of radius 2 and height 3 with no offset.
        register(context, RUBBER_TREE, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(ModBlocks.RUBBER_LOG.get()),
                new StraightTrunkPlacer(5, 2, 2), BlockStateProvider.m_191382_(ModBlocks.RUBBER_LEAVES.get()),
                new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 3),
                new TwoLayersFeatureSize(1, 0, 1)).m_68244_().m_68251_());
    }

    // Helper method for creating the resource key of a configured feature in the registry.
    // An entry in this registry describes both the feature and its configuration.
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        // Every key lives in the mod's own namespace, so names only need to be unique within this
        // registry.
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("odyssey_cnm", name));
    }


    // Method that turns the current feature config into a configured feature and store this into its resource key
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                          ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // The generic bounds tie the configuration type to the feature, so a mismatched pair fails
        // to compile.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));

    }
}

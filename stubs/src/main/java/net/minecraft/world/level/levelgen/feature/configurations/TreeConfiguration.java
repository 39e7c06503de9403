/*
 * Collects the trunk and leaf providers and placers, size and vine flag into one record; unlike
 * the host's, it has no dirt provider, root placer or decorators.
 */
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/** Stand-in for the host's TreeConfiguration: the blocks and shapes of a tree. */
public record TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer,
                                BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer,
                                FeatureSize minimumSize, boolean ignoreVines) implements FeatureConfiguration {

    /** Stand-in for the host's TreeConfiguration.TreeConfigurationBuilder. */
    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;
        private final FeatureSize minimumSize;
        private boolean ignoreVines;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer,
                                        BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer,
                                        FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        /** Vines are not grown on this tree. */
        public TreeConfigurationBuilder m_68244_() {
            this.ignoreVines = true;
            return this;
        }

        /** The configuration built from what was given. */
        public TreeConfiguration m_68251_() {
            return new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, minimumSize, ignoreVines);
        }
    }
}

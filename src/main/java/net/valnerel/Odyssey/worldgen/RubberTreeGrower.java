/*
 * Returns RUBBER_TREE on every call, whatever the random source or the hasFlowers flag, so each
 * sapling using this grower gets the same configured tree.
 */
package net.valnerel.Odyssey.worldgen;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class RubberTreeGrower extends AbstractTreeGrower {

    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlowers) {
        return ModConfiguredFeatures.RUBBER_TREE;
    }
}

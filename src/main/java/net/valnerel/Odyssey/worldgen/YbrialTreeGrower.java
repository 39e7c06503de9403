package net.valnerel.Odyssey.worldgen;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

/**
 * Every call grows the sapling variant, which never places the heart tree, whatever the random
 * source or flowers.
 */
public class YbrialTreeGrower extends AbstractTreeGrower {

    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean hasFlowers) {
        return ModConfiguredFeatures.YBRIAL_TREE_SAPLING;
    }
}

package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Stand-in for the host's TreeFeature: a plain tree. The trunk placer gives the trunk's height,
 * the foliage placer a round blob of leaves around the top; leaves only fill air.
 */
public class TreeFeature extends Feature<TreeConfiguration> {

    public TreeFeature() {
        super(new Codec<>() { });
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        TreeConfiguration config = context.config();

        int height = config.trunkPlacer().height(random);
        int radius = config.foliagePlacer().radius(random);
        int foliageHeight = config.foliagePlacer().height();

        // The trunk's column and the leaves' box must be free (air or replaceable by this tree).
        for (int y = 1; y <= height + 1; y++) {
            if (!level.m_8055_(origin.m_6630_(y)).m_60795_()) {
                return false;
            }
        }

        for (int y = 0; y < height; y++) {
            BlockState log = config.trunkProvider().getState(random, origin.m_6630_(y));
            level.m_7731_(origin.m_6630_(y), log, 3);
        }

        BlockPos top = origin.m_6630_(height);
        for (int dy = -foliageHeight + 1; dy <= 1; dy++) {
            int r = dy == 1 ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && r > 0) {
                        continue;
                    }
                    BlockPos leafPos = top.m_7918_(dx, dy, dz);
                    if (level.m_8055_(leafPos).m_60795_()) {
                        level.m_7731_(leafPos, config.foliageProvider().getState(random, leafPos), 3);
                    }
                }
            }
        }
        return true;
    }
}

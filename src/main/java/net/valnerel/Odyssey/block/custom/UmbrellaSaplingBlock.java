/*
 * Sapling whose m_222000_ override builds an umbrella mushroom directly rather than through a tree
 * grower. It checks the block under the sapling against three allowed blocks and requires 34 clear
 * positions above it. It then clears the sapling and writes a stem of ModBlocks stem blocks topped
 * by a flat, round layer of cap blocks. Any failed check returns without changing the world.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.valnerel.Odyssey.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

public class UmbrellaSaplingBlock extends SaplingBlock {
    public UmbrellaSaplingBlock(BlockBehaviour.Properties properties) {
        // The grower passed here returns null for every request; m_222000_ below does all the
        // growing and never calls super.
        super(new UmbrellaMushroomGrower(), properties);
    }

    @Override
    public void m_222000_(ServerLevel serverLevel, BlockPos pos, BlockState state, RandomSource random) {
        BlockState below = serverLevel.m_8055_(pos.m_7495_());
        // Growth stops unless the state at pos.m_7495_() is one of the three listed blocks.
        if (!below.m_60713_(Blocks.f_50440_)
                && !below.m_60713_(Blocks.f_50493_)
                && !below.m_60713_(Blocks.f_50599_)) {
            return;
        }

        boolean hasSpace = true;
        // Only the vertical column at offsets 1 through 34 is tested, and each position must pass
        // m_60795_; the cells the cap covers to the sides are not examined.
        for (int i = 1; i < 35; i++) {
            BlockPos checkPos = pos.m_6630_(i);
            BlockState checkState = serverLevel.m_8055_(checkPos);
            if (!checkState.m_60795_()) {
                hasSpace = false;
                break;
            }
        }

        if (!hasSpace) {
            return;
        }
        // The sapling cell is cleared first, then overwritten by the stem at offset 0.
        serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);

        // Example: if both m_188503_(3) calls return 1, the stem fills offsets 0 to 5 and the cap
        // is a radius-3 disc at offset 6.
        int stemHeight = 5 + random.m_188503_(3);
        int capRadius = 2 + random.m_188503_(3);
        BlockState stemBlock = ModBlocks.UMBRELLA_MUSHROOM_STEM.get().m_49966_();
        for (int y = 0; y < stemHeight; y++) {
            serverLevel.m_7731_(pos.m_6630_(y), stemBlock, 2);
        }


        BlockState capBlock = ModBlocks.UMBRELLA_CAP.get().m_49966_();
        BlockPos capStart = pos.m_6630_(stemHeight);

        for (int x = -capRadius; x <= capRadius; x++) {
            for (int z = -capRadius; z <= capRadius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                // The extra 0.5 rounds the disc. For radius 2 the corners (±2,±2), at distance
                // 2.83, are dropped and (2,1), at 2.24, is kept, giving 21 of 25 cells; radius 3
                // gives 37 of 49.
                if (distance <= capRadius + 0.5) {
                    serverLevel.m_7731_(capStart.m_7918_(x, 0, z), capBlock, 2);
                }
            }
        }
    }

    private static class UmbrellaMushroomGrower extends AbstractTreeGrower {
        @Nullable
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            return null;
        }
    }
}

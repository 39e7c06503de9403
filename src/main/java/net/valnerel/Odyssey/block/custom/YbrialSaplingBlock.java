/*
 * Sapling whose m_222000_ override grows a tree by calling
 * YbrialTreeStructureFeature.placeStructure. Every one of the 13 by 13 ground positions under and
 * around the sapling must first pass m_280296_. The sapling is then cleared, and its original
 * state is written back if placement reports failure.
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
import net.valnerel.Odyssey.worldgen.features.YbrialTreeStructureFeature;

import org.jetbrains.annotations.Nullable;

public class YbrialSaplingBlock extends SaplingBlock {
    public YbrialSaplingBlock(BlockBehaviour.Properties properties) {
        // The nested grower returns null; growth is handled entirely in m_222000_, which never
        // calls super.
        super(new YbrialTreeGrower(), properties);
    }

    @Override
    public void m_222000_(ServerLevel serverLevel, BlockPos pos, BlockState state, RandomSource random) {
        // The origin passed to placeStructure is pos.m_7918_(-5, 0, -5), while the ground check
        // below spans -6 to 6 around pos itself.
        BlockPos treePos = pos.m_7918_(-5, 0, -5);

        boolean hasSpace = true;
        // x and z each run from -6 to 6, covering 169 positions at y offset -1; the first failing
        // position breaks both loops and growth is abandoned.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                BlockPos checkGround = pos.m_7918_(x, -1, z);
                BlockState groundState = serverLevel.m_8055_(checkGround);
                if (!groundState.m_280296_()) {
                    hasSpace = false;
                    break;
                }
            }
            if (!hasSpace) break;
        }

        if (!hasSpace) {
            return;
        }
        serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);

        boolean success = YbrialTreeStructureFeature.placeStructure(
                serverLevel,
                treePos,
                random,
                false
        );

        if (!success) {
            // On failure the original state is written back at pos with the same flag 4 used to
            // clear it.
            serverLevel.m_7731_(pos, state, 4);
        }
    }

    private static class YbrialTreeGrower extends AbstractTreeGrower {
        @Nullable
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(
                RandomSource random,
                boolean hasFlowers
        ) {
            return null;
        }
    }
}

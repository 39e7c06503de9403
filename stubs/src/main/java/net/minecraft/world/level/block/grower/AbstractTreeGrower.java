package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** Stand-in for the host's AbstractTreeGrower: names the configured feature a sapling grows into. */
public abstract class AbstractTreeGrower {
    /** The key of the tree's configured feature, or null for none. */
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    /**
     * Grows the tree: the sapling is cleared and the configured feature (looked up in the level's
     * data registries) placed at its position; when it places nothing the sapling is put back.
     */
    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = this.m_213888_(random, false);
        if (key == null) {
            return false;
        }
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> holder =
                level.m_9598_().<ConfiguredFeature<?, ?>>m_175515_(Registries.f_256911_).m_203636_(key);
        if (holder.isEmpty()) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        if (holder.get().m_203334_().m_224953_(level, level.m_7726_().m_8481_(), random, pos)) {
            return true;
        }
        level.m_7731_(pos, state, 4);
        return false;
    }
}

/*
 * Runs the mod's configured features directly in the test level and measures what they build: the
 * umbrella mushroom's stem and cap, the rubber tree's trunk and leaves, and which ybrial tree
 * template gets placed. It also checks that each placed feature wraps the identical configured
 * feature registered under the matching key, and that features refuse ground that is wrong or too
 * sparse. The place helper runs a feature by key with seed 7, fillGround lays out the ground the
 * ybrial tree counts, and placements reads back where a named template was placed.
 */
package net.valnerel.Odyssey.worldgen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.worldgen.features.YbrialTreeStructureFeature;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The ybrial tree, umbrella mushroom and rubber tree features place their blocks; the placed features resolve. */
class FeaturesTest {
    /**
     * The five ordinary ybrial templates; the heart template is not among them, and any one of the
     * five is accepted because the choice depends on the random source.
     */
    private static final List<String> TREES = List.of("ybrial_tree_1", "ybrial_tree_2", "ybrial_tree_3", "ybrial_tree_4", "ybrial_tree_5");

    @Test
    void featuresPlaceTheirBlocksAndPlacedFeaturesResolve() {
        StandInGame game = Launch.game();
        ServerLevel level = game.level;

        BlockPos mushroom = new BlockPos(0, 64, 0);
        // The block below is set first, because the second test shows the mushroom refuses
        // unsuitable ground.
        level.m_7731_(mushroom.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
        assertTrue(place(level, ModConfiguredFeatures.UMBRELLA_MUSHROOM, mushroom));
        // Counts stem blocks upward from the base; the first block that is not stem must be the
        // cap.
        int stem = 0;
        while (level.m_8055_(mushroom.m_6630_(stem)).m_60713_(ModBlocks.UMBRELLA_MUSHROOM_STEM.get())) {
            stem++;
        }
        // Only a range of 15 to 18 is checked, so the test does not depend on one exact height.
        assertTrue(stem >= 15 && stem <= 18, "stem of " + stem);
        assertTrue(level.m_8055_(mushroom.m_6630_(stem)).m_60713_(ModBlocks.UMBRELLA_CAP.get()));
        assertTrue(level.m_8055_(mushroom.m_6630_(stem).m_7918_(2, 0, 0)).m_60713_(ModBlocks.UMBRELLA_CAP.get()));

        BlockPos rubber = new BlockPos(20, 64, 0);
        assertTrue(place(level, ModConfiguredFeatures.RUBBER_TREE, rubber));
        int trunk = 0;
        while (level.m_8055_(rubber.m_6630_(trunk)).m_60713_(ModBlocks.RUBBER_LOG.get())) {
            trunk++;
        }
        assertTrue(trunk >= 5 && trunk <= 9, "trunk of " + trunk);
        // Leaves are expected one block east of the trunk, at the first height above the last log.
        assertTrue(level.m_8055_(rubber.m_7918_(1, trunk, 0)).m_60713_(ModBlocks.RUBBER_LEAVES.get()));

        BlockPos ybrial = new BlockPos(40, 64, 0);
        // A count of 49 fills the whole 7x7 square, more than the 40 the tree needs.
        fillGround(level, ybrial, 49);
        assertTrue(place(level, ModConfiguredFeatures.YBRIAL_TREE_STRUCTURE, ybrial));
        // The template is placed 5 blocks west, 5 north and 1 down from the feature position: (40,
        // 64, 0) gives (35, 63, -5).
        assertTrue(TREES.stream().anyMatch(t -> placements(level, t).contains(ybrial.m_7918_(-5, -1, -5))));

        Registry<PlacedFeature> placed = level.m_9598_().m_175515_(Registries.f_256988_);
        Registry<ConfiguredFeature<?, ?>> configured = level.m_9598_().m_175515_(Registries.f_256911_);
        // Each placed feature must wrap the very configured feature object from the other
        // registry, not an equal one.
        assertSame(configured.m_203636_(ModConfiguredFeatures.YBRIAL_TREE_STRUCTURE).orElseThrow().m_203334_(),
                placed.m_203636_(ModPlacedFeatures.YBRIAL_TREES_PLACED).orElseThrow().m_203334_().feature().m_203334_());
        assertSame(configured.m_203636_(ModConfiguredFeatures.UMBRELLA_MUSHROOM).orElseThrow().m_203334_(),
                placed.m_203636_(ModPlacedFeatures.UMBRELLA_MUSHROOMS_PLACED).orElseThrow().m_203334_().feature().m_203334_());
        assertSame(configured.m_203636_(ModConfiguredFeatures.RUBBER_TREE).orElseThrow().m_203334_(),
                placed.m_203636_(ModPlacedFeatures.RUBBER_TREES_PLACED).orElseThrow().m_203334_().feature().m_203334_());
    }

    @Test
    void featuresRefuseBadGroundAndOnlyTheWorldTreeMayBeAHeart() {
        StandInGame game = Launch.game();
        ServerLevel level = game.level;

        // The mushroom needs grass, dirt or podzol under it and a clear column above it.
        BlockPos onStone = new BlockPos(0, 64, 0);
        level.m_7731_(onStone.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        assertFalse(place(level, ModConfiguredFeatures.UMBRELLA_MUSHROOM, onStone));
        BlockPos blocked = new BlockPos(10, 64, 0);
        level.m_7731_(blocked.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        // A block 20 above the base lies in the column the mushroom needs, since its stem alone
        // reaches 15 to 18 blocks.
        level.m_7731_(blocked.m_6630_(20), Blocks.f_50069_.m_49966_(), 3);
        assertFalse(place(level, ModConfiguredFeatures.UMBRELLA_MUSHROOM, blocked));
        // Both refused placements leave their base positions as air, so nothing is left half
        // built.
        assertTrue(level.m_8055_(onStone).m_60795_() && level.m_8055_(blocked).m_60795_());

        // The ybrial tree needs 40 of the 49 ground blocks two below it.
        BlockPos sparse = new BlockPos(40, 64, 0);
        // A count of 39 is one short of 40, so placement is refused.
        fillGround(level, sparse, 39);
        assertFalse(place(level, ModConfiguredFeatures.YBRIAL_TREE_STRUCTURE, sparse));
        BlockPos enough = new BlockPos(60, 64, 0);
        // The square at x 60 spans x 57 to 63 and the one at x 40 spans 37 to 43, so the two
        // grounds do not overlap; this case uses the sapling variant, not the structure one.
        fillGround(level, enough, 40);
        assertTrue(place(level, ModConfiguredFeatures.YBRIAL_TREE_SAPLING, enough));

        // Only the world-generation variant may pick the heart tree.
        RandomSource random = RandomSource.create(3);
        for (int i = 0; i < 100; i++) {
            YbrialTreeStructureFeature.placeStructure(level, new BlockPos(i, 200, 0), random, false);
        }
        // A hundred tries with false must never place the heart template.
        assertTrue(placements(level, "ybrial_tree_heart").isEmpty());
        for (int i = 0; i < 100; i++) {
            YbrialTreeStructureFeature.placeStructure(level, new BlockPos(i, 220, 0), random, true);
        }
        // The heart only has to appear at least once in a hundred tries with seed 3.
        assertFalse(placements(level, "ybrial_tree_heart").isEmpty());
    }

    /**
     * Every call uses a fresh source with seed 7, so repeated runs give the same result.
     */
    private static boolean place(ServerLevel level, ResourceKey<ConfiguredFeature<?, ?>> key, BlockPos pos) {
        return level.m_9598_().m_175515_(Registries.f_256911_).m_203636_(key).orElseThrow().m_203334_()
                .m_224953_(level, level.m_7726_().m_8481_(), RandomSource.create(7), pos);
    }

    /** Grass on the first {@code count} blocks of the 7x7 square two blocks under the tree's position. */
    private static void fillGround(ServerLevel level, BlockPos pos, int count) {
        for (int i = 0; i < count; i++) {
            // i % 7 - 3 gives x from -3 to 3 and i / 7 - 3 gives z from -3 to 3, filled row by
            // row; i = 0 gives (-3, -2, -3), and 39 fills five full rows (35) plus 4 blocks of the
            // sixth.
            level.m_7731_(pos.m_7918_(i % 7 - 3, -2, i / 7 - 3), Blocks.f_50440_.m_49966_(), 3);
        }
    }

    /**
     * orElseThrow fails the test if no template is known under that name.
     */
    private static List<BlockPos> placements(ServerLevel level, String template) {
        return level.m_215082_().m_230407_(new ResourceLocation("odyssey_cnm", template)).orElseThrow().placements();
    }
}

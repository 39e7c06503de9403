/*
 * Drives growth by calling randomTick directly at one position and watching a nearby position for
 * a state change. It then checks the blocks that appear: citrine bud stages from budding citrine,
 * umbrella mushroom stems and caps, the rubber tree, and ybrial tree templates. Saplings are
 * placed through plant(), which uses the item on the block below POS as a player would, and growth
 * is then forced by tickUntilChanged at POS. Each test starts a fresh Launch.game(). Negative
 * checks, where nothing should grow, rely on tickUntilChanged giving up after 2000 ticks and
 * returning the unchanged state.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** What grows on random ticks: citrine buds, the umbrella mushroom and the saplings' trees. */
class GrowthTest {
    private static final BlockPos POS = new BlockPos(0, 64, 3);

    /** Random ticks at the position until the block at {@code watched} changes (at most 2000). */
    private static BlockState tickUntilChanged(ServerLevel level, BlockPos pos, BlockPos watched) {
        BlockState before = level.m_8055_(watched);
        for (int i = 0; i < 2000 && level.m_8055_(watched) == before; i++) {
            level.randomTick(pos);
        }
        return level.m_8055_(watched);
    }

    /** Places the item's block on top of the block below POS, as the player does. */
    private static void plant(StandInGame game, Block ground, ItemStack item) {
        game.level.m_46597_(POS.m_7495_(), ground.m_49966_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, item);
        // The useOn result is not checked, so a refused placement shows up only when later growth
        // assertions fail.
        Launch.useOn(game.player, POS.m_7495_());
    }

    @Test
    void buddingCitrineGrowsBudsUpToACluster() {
        StandInGame game = Launch.game();
        game.level.m_46597_(POS, ModBlocks.BUDDING_CITRINE.get().m_49966_());
        // Every neighbour except the one on UP gets the same block, leaving the position above as
        // the only different neighbour, which is the one watched for buds.
        for (Direction side : Direction.values()) {
            if (side != Direction.UP) {
                game.level.m_46597_(POS.m_121945_(side), Blocks.f_50069_.m_49966_());
            }
        }
        List<Block> stages = new ArrayList<>();
        BlockPos bud = POS.m_7494_();
        // Each pass adds exactly one entry, even when 2000 ticks bring no change, so the loop
        // always ends after four passes and a stalled stage fails the list comparison instead of
        // hanging.
        while (stages.size() < 4) {
            BlockState grown = tickUntilChanged(game.level, POS, bud);
            assertEquals(Direction.UP, grown.m_61143_(AmethystClusterBlock.f_152006_));
            stages.add(grown.m_60734_());
        }
        assertEquals(List.of(ModBlocks.SMALL_CITRINE_BUD.get(), ModBlocks.MEDIUM_CITRINE_BUD.get(),
                ModBlocks.LARGE_CITRINE_BUD.get(), ModBlocks.CITRINE_CLUSTER.get()), stages);
        // A fifth round of up to 2000 ticks must leave the cluster in place, so the cluster is the
        // last stage.
        assertSame(ModBlocks.CITRINE_CLUSTER.get(), tickUntilChanged(game.level, POS, bud).m_60734_());
    }

    @Test
    void budsGrowIntoWaterAndOnlyAlongTheirOwnFacing() {
        StandInGame game = Launch.game();
        game.level.m_46597_(POS, ModBlocks.BUDDING_CITRINE.get().m_49966_());
        // All six sides are filled here, and then two are overridden: UP with a small bud whose
        // f_152006_ is NORTH, and NORTH with a different block.
        for (Direction side : Direction.values()) {
            game.level.m_46597_(POS.m_121945_(side), Blocks.f_50069_.m_49966_());
        }
        BlockState sideways = ModBlocks.SMALL_CITRINE_BUD.get().m_49966_().m_61124_(AmethystClusterBlock.f_152006_, Direction.NORTH);
        game.level.m_46597_(POS.m_7494_(), sideways);
        game.level.m_46597_(POS.m_121945_(Direction.NORTH), Blocks.f_49990_.m_49966_());

        // Only the north neighbour is watched; the new state there must be a small bud with
        // f_152005_ set, while the bud above, whose f_152006_ does not point away from POS, must
        // equal its placed state exactly.
        BlockState wet = tickUntilChanged(game.level, POS, POS.m_121945_(Direction.NORTH));
        assertSame(ModBlocks.SMALL_CITRINE_BUD.get(), wet.m_60734_());
        assertTrue(wet.m_61143_(AmethystClusterBlock.f_152005_));
        assertEquals(sideways, game.level.m_8055_(POS.m_7494_()));
    }

    @Test
    void umbrellaSaplingGrowsAStemAndCapAndBrokenStemsSometimesDropSap() {
        StandInGame game = Launch.game();
        plant(game, Blocks.f_50440_, new ItemStack(ModItems.UMBRELLA_SAPLING_ITEM.get()));

        // The watched position is POS itself, so the loop stops as soon as the sapling is
        // replaced, and the whole stem and cap are expected to appear in that one change.
        tickUntilChanged(game.level, POS, POS);
        int height = 0;
        // Counts consecutive stem blocks from POS upward. The first non-stem block must be the
        // cap, and so must the block two steps EAST of it, so the cap reaches sideways beyond the
        // stem.
        while (game.level.m_8055_(POS.m_6630_(height)).m_60713_(ModBlocks.UMBRELLA_MUSHROOM_STEM.get())) {
            height++;
        }
        assertTrue(height >= 5 && height <= 7, "stem height " + height);
        assertSame(ModBlocks.UMBRELLA_CAP.get(), game.level.m_8055_(POS.m_6630_(height)).m_60734_());
        assertSame(ModBlocks.UMBRELLA_CAP.get(), game.level.m_8055_(POS.m_6630_(height).m_5484_(Direction.EAST, 2)).m_60734_());

        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        BlockPos stem = new BlockPos(5, 64, 5);
        // One hundred stems are placed and broken at one spot away from the tree with an empty
        // hand. Sap must drop strictly between 0 and 100 times, so a drop is a chance per break
        // rather than none or every time.
        for (int i = 0; i < 100; i++) {
            game.level.m_46597_(stem, ModBlocks.UMBRELLA_MUSHROOM_STEM.get().m_49966_());
            game.player.gameMode.destroyBlock(stem);
        }
        long sap = Launch.drops(game.level).stream().filter(s -> s.m_150930_(ModItems.UMBRELLA_SAP.get())).count();
        assertTrue(sap > 0 && sap < 100, sap + " sap from 100 stems");
    }

    @Test
    void umbrellaSaplingNeedsSoilAndOpenSky() {
        StandInGame game = Launch.game();
        plant(game, Blocks.f_50069_, new ItemStack(ModItems.UMBRELLA_SAPLING_ITEM.get()));
        // The first failing setup is the wrong ground; the second swaps f_50493_ in under the same
        // sapling without replanting, but sets a block 30 above it, and each case gets the full
        // 2000 ticks.
        tickUntilChanged(game.level, POS, POS);
        assertSame(ModBlocks.UMBRELLA_SAPLING.get(), game.level.m_8055_(POS).m_60734_());

        game.level.m_46597_(POS.m_7495_(), Blocks.f_50493_.m_49966_());
        game.level.m_46597_(POS.m_6630_(30), Blocks.f_50069_.m_49966_());
        tickUntilChanged(game.level, POS, POS);
        assertSame(ModBlocks.UMBRELLA_SAPLING.get(), game.level.m_8055_(POS).m_60734_());
    }

    @Test
    void rubberSaplingGrowsTheRubberTree() {
        StandInGame game = Launch.game();
        plant(game, Blocks.f_50493_, new ItemStack(ModItems.RUBBER_SAPLING.get()));

        // The first change at POS must already be a rubber log, so the sapling turns into the
        // trunk in a single random tick.
        assertSame(ModBlocks.RUBBER_LOG.get(), tickUntilChanged(game.level, POS, POS).m_60734_());
        int height = 0;
        while (game.level.m_8055_(POS.m_6630_(height)).m_60713_(ModBlocks.RUBBER_LOG.get())) {
            height++;
        }
        // Trunk height is counted the same way as the umbrella stem, and leaves must sit directly
        // on top of the highest log.
        assertTrue(height >= 5 && height <= 9, "trunk height " + height);
        assertSame(ModBlocks.RUBBER_LEAVES.get(), game.level.m_8055_(POS.m_6630_(height)).m_60734_());
    }

    @Test
    void ybrialSaplingPlacesATreeTemplateOnlyOnSolidGround() {
        StandInGame game = Launch.game();
        plant(game, Blocks.f_50493_, new ItemStack(ModItems.YBRIAL_SAPLING_ITEM.get()));
        tickUntilChanged(game.level, POS, POS);
        assertSame(ModBlocks.YBRIAL_SAPLING.get(), game.level.m_8055_(POS).m_60734_(), "nothing solid two blocks down");

        // Sets a 7 by 7 layer of 49 blocks two below POS and centred under it, after which the
        // same sapling is ticked again.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                game.level.m_46597_(POS.m_7918_(x, -2, z), Blocks.f_50493_.m_49966_());
            }
        }
        tickUntilChanged(game.level, POS, POS);
        // With POS at (0, 64, 3), corner is (-5, 63, -2), and exactly one of the six template
        // names must list that position in placements().
        BlockPos corner = POS.m_7918_(-5, -1, -5);
        List<String> placed = new ArrayList<>();
        for (String name : List.of("ybrial_tree_1", "ybrial_tree_2", "ybrial_tree_3", "ybrial_tree_4", "ybrial_tree_5",
                "ybrial_tree_heart")) {
            game.level.m_215082_().m_230407_(new ResourceLocation("odyssey_cnm", name))
                    .filter(t -> t.placements().contains(corner)).ifPresent(t -> placed.add(name));
        }
        assertEquals(1, placed.size(), placed.toString());
        assertFalse(game.level.m_8055_(POS).m_60713_(ModBlocks.YBRIAL_SAPLING.get()));
        // The sapling is reset and grown 100 more times, and afterwards the heart template must
        // still have no placements; get() expects that template to exist in the lookup.
        for (int i = 0; i < 100; i++) {
            game.level.m_46597_(POS, ModBlocks.YBRIAL_SAPLING.get().m_49966_());
            tickUntilChanged(game.level, POS, POS);
        }
        assertTrue(game.level.m_215082_().m_230407_(new ResourceLocation("odyssey_cnm", "ybrial_tree_heart")).get()
                .placements().isEmpty(), "a sapling never grows the heart tree");
    }
}

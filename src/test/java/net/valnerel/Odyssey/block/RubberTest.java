/*
 * Follows rubber from tapping to block. An extractor placed on the north face of a rubber log or
 * rubber wood fills the cauldron under it level by level. Random ticks then solidify a full
 * cauldron, and the solid rubber is taken by an empty-hand click or handed to a hopper below. The
 * positions form a fixed chain, SUPPORT, then EXTRACTOR north of it, then CAULDRON under the
 * extractor, so moving SUPPORT moves the whole setup. Each test starts a fresh Launch.game() and
 * sets the support and cauldron blocks directly before placing the extractor.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.custom.RubberCauldronBlock;
import net.valnerel.Odyssey.block.entity.ExtractorBlockEntity;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** Rubber: an extractor on a rubber log fills the cauldron below, which solidifies into a rubber block. */
class RubberTest {
    /** The player, facing south, clicks the north face of the support, so the extractor goes at EXTRACTOR. */
    private static final BlockPos SUPPORT = new BlockPos(0, 64, 2);
    private static final BlockPos EXTRACTOR = SUPPORT.m_121945_(Direction.NORTH);
    private static final BlockPos CAULDRON = EXTRACTOR.m_7495_();

    /**
     * Clicks the NORTH face of SUPPORT and returns the result, so a test can check a refused
     * placement.
     */
    private static InteractionResult placeExtractor(StandInGame game, ItemStack extractor) {
        game.player.setItemSlot(EquipmentSlot.MAINHAND, extractor);
        return Launch.useOn(game.player, SUPPORT, Direction.NORTH);
    }

    @Test
    void extractorOnRubberLogFillsTheCauldronWhichSolidifiesIntoARubberBlock() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        game.level.m_46597_(SUPPORT, ModBlocks.RUBBER_LOG.get().m_49966_());
        game.level.m_46597_(CAULDRON, Blocks.f_50256_.m_49966_());
        placeExtractor(game, new ItemStack(ModItems.EXTRACTOR.get()));
        // A block entity of the extractor's own type must exist right after placing, before any
        // tick.
        assertTrue(game.level.m_7702_(EXTRACTOR) instanceof ExtractorBlockEntity);

        // Within 1000 ticks the plain cauldron becomes a rubber cauldron at LEVEL 1. Then 2400
        // more ticks, two steps of 1200, bring it to LEVEL 3.
        game.tick(1000);
        BlockState cauldron = game.level.m_8055_(CAULDRON);
        assertSame(ModBlocks.RUBBER_CAULDRON.get(), cauldron.m_60734_());
        assertEquals(1, cauldron.m_61143_(RubberCauldronBlock.LEVEL));
        game.tick(2 * 1200);
        assertEquals(3, game.level.m_8055_(CAULDRON).m_61143_(RubberCauldronBlock.LEVEL));

        // Random ticks at the cauldron, capped at 1000, stop as soon as SOLIDIFIED is set; the
        // assertion after the loop catches the case where the cap ran out.
        for (int i = 0; i < 1000 && !game.level.m_8055_(CAULDRON).m_61143_(RubberCauldronBlock.SOLIDIFIED); i++) {
            game.level.randomTick(CAULDRON);
        }
        assertTrue(game.level.m_8055_(CAULDRON).m_61143_(RubberCauldronBlock.SOLIDIFIED));

        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // Taking the solid rubber gives the player one rubber block and turns the cauldron back
        // into the plain block it started as.
        assertEquals(InteractionResult.SUCCESS, Launch.useOn(player, CAULDRON));
        assertEquals(1, player.m_150109_().m_18947_(ModItems.RUBBER_BLOCK.get()));
        assertSame(Blocks.f_50256_, game.level.m_8055_(CAULDRON).m_60734_());
    }

    @Test
    void extractorNeedsATaggedSupportAndBreaksWithoutIt() {
        StandInGame game = Launch.game();
        game.level.m_46597_(SUPPORT, Blocks.f_49999_.m_49966_());
        ItemStack extractor = new ItemStack(ModItems.EXTRACTOR.get(), 2);
        // On the f_49999_ support the placement returns FAIL, nothing appears at EXTRACTOR, and
        // both items stay in the stack.
        assertEquals(InteractionResult.FAIL, placeExtractor(game, extractor));
        assertTrue(game.level.m_8055_(EXTRACTOR).m_60795_());
        assertEquals(2, extractor.m_41613_());

        // Swapping the support for rubber wood lets the same stack place an extractor. Breaking
        // the support then removes the extractor and drops it as an item.
        game.level.m_46597_(SUPPORT, ModBlocks.RUBBER_WOOD.get().m_49966_());
        placeExtractor(game, extractor);
        assertSame(ModBlocks.EXTRACTOR.get(), game.level.m_8055_(EXTRACTOR).m_60734_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        game.player.gameMode.destroyBlock(SUPPORT);
        assertTrue(game.level.m_8055_(EXTRACTOR).m_60795_());
        assertTrue(Launch.drops(game.level).stream().anyMatch(s -> s.m_150930_(ModItems.EXTRACTOR.get())));
    }

    @Test
    void onlyAFullSolidCauldronGivesRubberAndAFullOneTakesNoMore() {
        StandInGame game = Launch.game();
        game.level.m_46597_(SUPPORT, ModBlocks.RUBBER_LOG.get().m_49966_());
        BlockState full = ModBlocks.RUBBER_CAULDRON.get().m_49966_().m_61124_(RubberCauldronBlock.LEVEL, 3);
        game.level.m_46597_(CAULDRON, full);
        placeExtractor(game, new ItemStack(ModItems.EXTRACTOR.get()));
        // A cauldron already at LEVEL 3 must be unchanged after 1200 ticks, so the extractor adds
        // nothing past full; the whole state is compared, not only LEVEL.
        game.tick(1200);
        assertEquals(full, game.level.m_8055_(CAULDRON));

        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // A full but not yet solid cauldron gives PASS to an empty hand.
        assertEquals(InteractionResult.PASS, Launch.useOn(game.player, CAULDRON));
        // LEVEL 2 is one short of full; 300 random ticks must not solidify it, and no rubber block
        // reaches the player.
        game.level.m_46597_(CAULDRON, full.m_61124_(RubberCauldronBlock.LEVEL, 2));
        for (int i = 0; i < 300; i++) {
            game.level.randomTick(CAULDRON);
        }
        assertFalse(game.level.m_8055_(CAULDRON).m_61143_(RubberCauldronBlock.SOLIDIFIED));
        assertEquals(0, game.player.m_150109_().m_18947_(ModItems.RUBBER_BLOCK.get()));

        // A solid one over a hopper hands its rubber block into the hopper.
        game.level.m_46597_(CAULDRON.m_7495_(), Blocks.f_50332_.m_49966_());
        game.level.m_46597_(CAULDRON, full.m_61124_(RubberCauldronBlock.SOLIDIFIED, true));
        // One random tick on a solid cauldron over the hopper is enough: the cauldron reverts and
        // slot 0, read through m_8020_, holds the rubber block.
        game.level.randomTick(CAULDRON);
        assertSame(Blocks.f_50256_, game.level.m_8055_(CAULDRON).m_60734_());
        assertSame(ModItems.RUBBER_BLOCK.get(), ((HopperBlockEntity) game.level.m_7702_(CAULDRON.m_7495_())).m_8020_(0).m_41720_());
    }
}

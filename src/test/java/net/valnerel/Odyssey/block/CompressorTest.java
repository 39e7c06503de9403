/*
 * Checks the two-block compressor through player-style clicks. built() assembles it with the iron
 * mace, and the tests then load its two halves with items, tick it until it presses, read its
 * comparator signal, break it, and use the mace without a player. Each test starts from a fresh
 * Launch.game(), so no state carries over between tests. built() must run before any click on
 * LOWER or UPPER, because it is the only place that sets the three blocks and turns them into the
 * compressor. Results are read back from CompressorBlock state properties, item counts and
 * Launch.drops.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** The compressor: built with the iron mace, filled by hand, pressing a reinforced iron sheet. */
class CompressorTest {
    private static final BlockPos LOWER = new BlockPos(0, 64, 2);
    /**
     * UPPER is derived from LOWER, and built() stacks a third block on UPPER, so all three
     * positions move together if LOWER changes.
     */
    private static final BlockPos UPPER = LOWER.m_7494_();

    /** Builds the compressor as the player does: the iron mace on copper over two iron blocks. */
    private static StandInGame built() {
        StandInGame game = Launch.game();
        game.level.m_46597_(LOWER, Blocks.f_50075_.m_49966_());
        game.level.m_46597_(UPPER, Blocks.f_50075_.m_49966_());
        game.level.m_46597_(UPPER.m_7494_(), Blocks.f_152504_.m_49966_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_MACE.get()));
        // The mace must report SUCCESS here; if building fails, every later assertion on HALF or
        // EXTENDED reads a plain block instead of the compressor.
        assertEquals(InteractionResult.SUCCESS, Launch.useOn(game.player, UPPER.m_7494_()));
        return game;
    }

    /**
     * Puts the given stack in the main hand before the use, so a test can read the count off the
     * very stack it passed, as with iron going from 3 to 2.
     */
    private static InteractionResult click(StandInGame game, BlockPos pos, ItemStack held) {
        game.player.setItemSlot(EquipmentSlot.MAINHAND, held);
        return Launch.useOn(game.player, pos);
    }

    @Test
    void ironAndUpperItemPressAReinforcedIronSheet() {
        StandInGame game = built();
        // The player-built compressor costs the mace 5 points of damage, whereas the player-less
        // use in the last test costs 0.
        assertEquals(5, game.player.m_21205_().getDamageValue());
        assertTrue(game.level.m_8055_(UPPER.m_7494_()).m_60795_());
        assertEquals(DoubleBlockHalf.UPPER, game.level.m_8055_(UPPER).m_61143_(CompressorBlock.HALF));

        ItemStack iron = new ItemStack(Items.f_42416_, 3);
        assertEquals(InteractionResult.SUCCESS, click(game, LOWER, iron));
        assertEquals(2, iron.m_41613_());
        // Filling the second half is what starts the press: both halves report EXTENDED right
        // after this click.
        click(game, UPPER, new ItemStack(Items.f_42025_));
        assertTrue(game.level.m_8055_(LOWER).m_61143_(CompressorBlock.EXTENDED));
        assertTrue(game.level.m_8055_(UPPER).m_61143_(CompressorBlock.EXTENDED));

        // Thirty ticks are enough for the press to finish, retract and leave exactly one drop, the
        // sheet.
        game.tick(30);
        assertFalse(game.level.m_8055_(LOWER).m_61143_(CompressorBlock.EXTENDED));
        List<ItemStack> drops = Launch.drops(game.level);
        assertEquals(1, drops.size());
        assertSame(ModItems.REINFORCED_IRON_SHEET.get(), drops.get(0).m_41720_());
    }

    @Test
    void wrongItemsStayStoredAndComparatorsReadTheFill() {
        StandInGame game = built();
        ServerPlayer player = game.player;
        // The comparator signal reads 0 when nothing is stored, 14 with both halves filled, and 7
        // at LOWER once one item is taken back, so each stored item adds 7.
        assertEquals(0, game.level.m_8055_(UPPER).getAnalogOutputSignal(game.level, UPPER));

        // Iron in both halves is not the pressing pair, so EXTENDED stays false and both items
        // stay stored.
        click(game, LOWER, new ItemStack(Items.f_42416_));
        click(game, UPPER, new ItemStack(Items.f_42416_));
        assertFalse(game.level.m_8055_(LOWER).m_61143_(CompressorBlock.EXTENDED));
        assertEquals(14, game.level.m_8055_(UPPER).getAnalogOutputSignal(game.level, UPPER));

        // A filled slot is not overwritten.
        ItemStack copper = new ItemStack(Items.f_41913_);
        assertEquals(InteractionResult.PASS, click(game, LOWER, copper));
        assertEquals(1, copper.m_41613_());

        // Sneaking with an empty hand takes back the clicked half's item only.
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, click(game, UPPER, ItemStack.f_41583_));
        assertEquals(7, game.level.m_8055_(LOWER).getAnalogOutputSignal(game.level, LOWER));
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42416_));
        // A second empty-hand sneak click on the same half has nothing left to return and yields
        // PASS.
        assertEquals(InteractionResult.PASS, click(game, UPPER, ItemStack.f_41583_));
    }

    @Test
    void breakingDropsItsContentsAndBothHalves() {
        StandInGame game = built();
        click(game, LOWER, new ItemStack(Items.f_42416_));
        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);

        // Only UPPER is broken; the checks below expect LOWER to vanish as well and the stored
        // iron to be among the drops.
        assertTrue(game.player.gameMode.destroyBlock(UPPER));
        assertTrue(game.level.m_8055_(UPPER).m_60795_());
        assertTrue(game.level.m_8055_(LOWER).m_60795_());
        assertTrue(Launch.drops(game.level).stream().anyMatch(s -> s.m_150930_(Items.f_42416_)));
    }

    @Test
    void theMaceBuildsOnlyOverTwoIronBlocksAndAlsoWithoutAPlayer() {
        // No block is set at LOWER before the first click, so only one of the two lower blocks
        // that built() places is present.
        StandInGame game = Launch.game();
        game.level.m_46597_(UPPER, Blocks.f_50075_.m_49966_());
        game.level.m_46597_(UPPER.m_7494_(), Blocks.f_152570_.m_49966_());
        ItemStack mace = new ItemStack(ModItems.IRON_MACE.get());
        // Without LOWER the click returns PASS and leaves both the top block and the mace's damage
        // untouched.
        assertEquals(InteractionResult.PASS, click(game, UPPER.m_7494_(), mace));
        assertSame(Blocks.f_152570_, game.level.m_8055_(UPPER.m_7494_()).m_60734_());
        assertEquals(0, mace.getDamageValue());

        // A use with no player, as a machine makes it, builds it facing south, at no cost.
        game.level.m_46597_(LOWER, Blocks.f_50075_.m_49966_());
        // Apart from having no player, this use differs from the failed click only by the block
        // now at LOWER, so the earlier PASS comes from the missing lower block and not from the
        // block on top.
        assertEquals(InteractionResult.SUCCESS, mace.m_41720_().m_6225_(new UseOnContext(game.level, null, InteractionHand.MAIN_HAND,
                mace, new BlockHitResult(Vec3.m_82512_(UPPER.m_7494_()), Direction.UP, UPPER.m_7494_(), false))));
        // With no player to take a direction from, FACING on LOWER comes out as SOUTH.
        assertEquals(Direction.SOUTH, game.level.m_8055_(LOWER).m_61143_(CompressorBlock.FACING));
        assertEquals(0, mace.getDamageValue());
    }
}

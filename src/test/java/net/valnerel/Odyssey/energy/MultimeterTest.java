/*
 * Two tests use the multimeter through the player. Sneaking clicks on an energy receiver step its
 * mode, and plain clicks report the energy of the targeted block as a chat message. The tests read
 * that message back with WireTest.lastMessage and compare it with keys under METER. readFromAbove
 * sets the player's position and pitch before clicking. When the block click is not consumed, it
 * falls back to a plain item use.
 */
package net.valnerel.Odyssey.energy;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.block.custom.EnergyReceiverBlock;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity.ReceiverMode;
import net.valnerel.Odyssey.item.ModItems;
import org.junit.jupiter.api.Test;

import static net.valnerel.Odyssey.energy.GeneratorTest.hold;
import static net.valnerel.Odyssey.energy.GeneratorTest.place;
import static net.valnerel.Odyssey.energy.WireTest.lastMessage;
import static net.valnerel.Odyssey.energy.WireTest.receiver;
import static org.junit.jupiter.api.Assertions.*;

/** The multimeter cycles a receiver's mode (sneaking) and reads the energy of the block looked at. */
class MultimeterTest {
    /**
     * Expected messages are this prefix plus the key's tail, with any arguments after a colon.
     */
    static final String METER = "item.odyssey_cnm.multimeter.";

    /** The player stands on top of the block, looking down at it, and right-clicks it with the multimeter. */
    static void readFromAbove(StandInGame game, BlockPos pos) {
        game.player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
        game.player.m_146926_(90);
        hold(game.player, new ItemStack(ModItems.MULTIMETER.get()));
        // When the block click does not consume the action, the item's own use runs instead and
        // has to find the block from where the player looks.
        if (!Launch.useOn(game.player, pos).consumesAction()) {
            Launch.use(game.player);
        }
    }

    @Test
    void sneakUseCyclesTheModeAndUseReadsTheEnergy() {
        StandInGame game = Launch.game();
        BlockPos source = place(game, ModItems.CREATIVE_ENERGY, new BlockPos(0, 61, 0));
        BlockPos r = place(game, ModItems.ENERGY_RECEIVER, source);

        hold(game.player, new ItemStack(ModItems.MULTIMETER.get()));
        game.player.setShiftKeyDown(true);
        // Three sneaking clicks must give RECEIVE, then EXTRACT, then BOTH. Each mode is checked
        // in the block entity, in the block state and in the message.
        for (ReceiverMode mode : new ReceiverMode[] {ReceiverMode.RECEIVE, ReceiverMode.EXTRACT, ReceiverMode.BOTH}) {
            Launch.useOn(game.player, r);
            assertEquals(mode, receiver(game, r).getMode());
            assertEquals(mode, game.level.m_8055_(r).m_61143_(EnergyReceiverBlock.MODE));
            assertEquals(METER + "mode_changed: block.odyssey_cnm.energy_receiver.mode." + mode, lastMessage(game));
        }
        game.player.setShiftKeyDown(false);

        // One tick lets the receiver fill from the creative source beneath it, so the reading is
        // full at 1000 of 1000, 100%.
        game.tick(1);
        readFromAbove(game, r);
        assertEquals(METER + "energy: 1000 / 1000 FE (100%)", lastMessage(game));
    }

    @Test
    void readingSaysWhatTheBlockLookedAtHolds() {
        StandInGame game = Launch.game();
        BlockPos generator = place(game, ModItems.GENERATOR, new BlockPos(0, 63, 0));
        game.player.setShiftKeyDown(true);
        // Sneaking keeps the click from opening the generator's menu, so the reading comes from
        // the top face.
        readFromAbove(game, generator);
        game.player.setShiftKeyDown(false);
        // The empty generator reports its capacity of 10000.
        assertEquals(METER + "energy: 0 / 10000 FE (0%)", lastMessage(game), "sneaking, not opening its menu: found on its top face");

        BlockPos stone = new BlockPos(4, 63, 0);
        game.level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        readFromAbove(game, stone);
        // Plain stone gives no_data, while YBRIAL_HEART gives no_energy, so the two keys cover
        // different blocks.
        assertEquals(METER + "no_data", lastMessage(game));

        BlockPos heart = new BlockPos(8, 63, 0);
        game.level.m_7731_(heart, ModBlocks.YBRIAL_HEART.get().m_49966_(), 3);
        readFromAbove(game, heart);
        assertEquals(METER + "no_energy", lastMessage(game));

        // The message count is taken first, so the check after pointing the player up only needs
        // to see that no message was added.
        int shown = game.player.messages().size();
        game.player.m_146926_(-90);
        Launch.use(game.player);
        assertEquals(shown, game.player.messages().size(), "looking at the sky shows nothing");
    }
}

/*
 * Tests the Teleporter Plus, which keeps its positions on the held `ItemStack` and reads them
 * through static `TeleporterPlusItem` methods. `press` opens the screen with a right-click and
 * clicks a button by its key. `typePos3` types three coordinates into the screen's boxes and
 * confirms. The tests cover selecting and teleporting, a typed third position in the player's
 * current dimension, rejected input, positions tied to one stack, cancelling by sneaking, a packet
 * sent with nothing in hand, and menu slots that keep their items.
 */
package net.valnerel.Odyssey.teleporter;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.item.TeleporterPlusItem;
import net.valnerel.Odyssey.teleporter.plus.TeleporterPlusMenu;
import net.valnerel.Odyssey.teleporter.plus.TeleporterPlusScreen;
import net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The Teleporter Plus: positions kept on the stack, and the typed third position. */
class TeleporterPlusTest {
    /**
     * Each button name is appended to this prefix to form the key that `Launch.click` looks for.
     */
    private static final String KEY = "gui.odyssey_cnm.teleporter_plus.button.";

    /** Right-click opens the screen, whose button is clicked. */
    private static void press(StandInGame game, String button) {
        Launch.use(game.player);
        assertInstanceOf(TeleporterPlusScreen.class, game.client.screen());
        // Unlike `TeleporterTest.press`, this does not require the screen to close, so callers
        // check that themselves where it matters.
        Launch.click(game.client.screen(), KEY + button);
    }

    /** Types the three coordinates into the screen's boxes and clicks confirm. */
    private static void typePos3(StandInGame game, String x, String y, String z) {
        Launch.use(game.player);
        Screen screen = game.client.screen();
        // Each pair holds a box label to click, which focuses that box, and the text to type into
        // it.
        for (String[] box : new String[][] {{"X", x}, {"Y", y}, {"Z", z}}) {
            Launch.click(screen, box[0]);
            // Characters are sent one at a time with modifiers 0, as if typed by hand.
            box[1].chars().forEach(c -> screen.m_5534_((char) c, 0));
        }
        Launch.click(screen, KEY + "confirm");
    }

    private static String lastMessage(List<Component> messages) {
        // This reads the newest message and throws if the list is empty.
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void savesOnTheItemAndTeleportsToTypedPosition() {
        // The game setup helper is shared with `TeleporterTest`, which is in the same package.
        StandInGame game = TeleporterTest.gameHolding(ModItems.TELEPORTER_PLUS);
        ServerLevel nether = game.server.m_129880_(Level.f_46429_);
        ItemStack plus = game.player.m_21205_();

        press(game, "select_pos1");
        assertNull(game.client.screen());
        assertEquals("item.odyssey_cnm.teleporter_plus.selecting_pos1", lastMessage(game.player.messages()));
        // Position 1 is stored on this stack from block (4, 70, 4), which the later teleport turns
        // into x 4.5 and y 71.
        Launch.useOn(game.player, new BlockPos(4, 70, 4));
        assertTrue(TeleporterPlusItem.hasPos1(plus));
        assertEquals("minecraft:overworld", TeleporterPlusItem.getDimension1(plus));
        // Selecting a position produces exactly 20 particles in the level.
        assertEquals(20, game.level.particles().size());

        // The player is moved away first, so the teleport's effect on the position can be
        // measured.
        game.player.m_6021_(-30, 64, 9);
        press(game, "tp_pos1");
        // 4 + 0.5 = 4.5 is the block centre, and 70 + 1 = 71 is the top of the block.
        assertEquals(4.5, game.player.m_20185_());
        assertEquals(71.0, game.player.m_20186_());

        // The lambda just calls `reposition.apply(true)`, so the player is moved to the nether
        // with no extra placement logic.
        game.player.changeDimension(nether, (entity, from, to, yaw, reposition) -> reposition.apply(true));
        typePos3(game, "12.5", "80", "-4");
        assertNull(game.client.screen());
        // The player was already in the nether before typing, so "stays in the nether" is what
        // shows position 3 uses the current dimension.
        assertSame(nether, game.player.m_9236_(), "position 3 is in the dimension the player is in");
        assertEquals(12.5, game.player.m_20185_());
        assertEquals(80.0, game.player.m_20186_());
        // The typed "-4" is read from the stack as -4.0, which shows position 3 is stored on the
        // item.
        assertEquals(-4.0, TeleporterPlusItem.getZPos3(plus));
        // The jump within the nether plays exactly two sounds in that level.
        assertEquals(2, nether.sounds().size());

        // "abc" is not a number, so the whole input is rejected.
        typePos3(game, "1", "abc", "2");
        assertInstanceOf(TeleporterPlusScreen.class, game.client.screen(), "the screen stays open");
        // The error message goes to the client's player, not the server's, and the position stays
        // at x 12.5.
        assertEquals("gui.odyssey_cnm.teleporter_plus.invalid_coords", lastMessage(game.client.f_91074_.messages()));
        assertEquals(12.5, game.player.m_20185_());
        Launch.click(game.client.screen(), "X");
        // Key code 256 is the escape key, pressed here while the X box has focus.
        game.client.screen().m_7933_(256, 0, 0);
        assertNull(game.client.screen(), "escape closes the screen from a focused box");

        press(game, "tp_pos1");
        assertSame(game.level, game.player.m_9236_());
        // Position 1's z comes from block z 4, so it reads 4.5.
        assertEquals(4.5, game.player.m_20189_());
        // The message's first 43 characters are exactly the length of the key, so the text that
        // follows the key is ignored.
        assertEquals("item.odyssey_cnm.teleporter_plus.teleported", lastMessage(game.player.messages()).substring(0, 43));
    }

    @Test
    void positionsBelongToTheStackAndSneakingCancels() {
        StandInGame game = TeleporterTest.gameHolding(ModItems.TELEPORTER_PLUS);
        // A reference to the first stack is kept, because position 2 is stored only on it.
        ItemStack first = game.player.m_21205_();
        press(game, "select_pos2");
        // While a selection is running, right-clicking opens no screen.
        Launch.use(game.player);
        assertNull(game.client.screen(), "no menu while selecting");
        Launch.useOn(game.player, new BlockPos(7, 60, 7));

        // A new Teleporter Plus stack has no positions of its own, even though the first stack now
        // has position 2.
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TELEPORTER_PLUS.get()));
        press(game, "tp_pos2");
        assertEquals("item.odyssey_cnm.teleporter_plus.no_pos2", lastMessage(game.player.messages()));
        // The player stays at the starting x of 0.5, which shows the new stack did not use the
        // first stack's position.
        assertEquals(0.5, game.player.m_20185_());
        press(game, "select_pos1");
        game.player.setShiftKeyDown(true);
        // With sneaking on, using the item on a block cancels the selection instead of storing
        // position 1.
        Launch.useOn(game.player, BlockPos.ZERO);
        assertFalse(TeleporterPlusItem.hasPos1(game.player.m_21205_()));
        assertEquals("item.odyssey_cnm.teleporter_plus.selection_cancelled", lastMessage(game.player.messages()));
        game.player.setShiftKeyDown(false);

        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        int messages = game.player.messages().size();
        // The packet for position 2 is sent directly, with an empty hand, and the message count
        // must not change.
        TeleporterPlusNetworking.sendTeleportPacket(2);
        assertEquals(messages, game.player.messages().size(), "without a Teleporter Plus in hand nothing happens");

        game.player.setItemSlot(EquipmentSlot.MAINHAND, first);
        // With the first stack back in hand, its stored block (7, 60, 7) gives x 7.5 and y 61.
        press(game, "tp_pos2");
        assertEquals(7.5, game.player.m_20185_());
        assertEquals(61.0, game.player.m_20186_());
    }

    @Test
    void menuSlotsKeepTheirItems() {
        StandInGame game = TeleporterTest.gameHolding(ModItems.TELEPORTER_PLUS);
        game.player.m_150109_().m_36054_(new ItemStack(ModItems.REINFORCED_IRON_SHEET.get(), 5));

        Launch.use(game.player);
        TeleporterPlusMenu menu = (TeleporterPlusMenu) game.player.containerMenu;
        // Quick-moving menu index 30 must move the 5 sheets into the menu's slot 0.
        menu.m_7648_(game.player, 30);
        assertEquals(5, menu.f_38839_.get(0).m_7993_().m_41613_(), "shift-click moves the stack into the teleporter");
        // Quick-moving index 29 must return an empty stack, so the teleporter held in hand cannot
        // be moved.
        assertTrue(menu.m_7648_(game.player, 29).m_41619_(), "the opened teleporter itself stays in hand");
        assertSame(ModItems.TELEPORTER_PLUS.get(), game.player.m_21205_().m_41720_());
        // Escape closes both the client screen and the server's container menu.
        game.client.screen().m_7933_(256, 0, 0);
        assertNull(game.player.containerMenu);

        Launch.use(game.player);
        // After reopening, slot 0 still holds 5 sheets on the server, and the client screen's menu
        // holds the same item, so the contents survive closing.
        assertEquals(5, game.player.containerMenu.f_38839_.get(0).m_7993_().m_41613_());
        assertEquals(ModItems.REINFORCED_IRON_SHEET.get(),
                ((TeleporterPlusScreen) game.client.screen()).getMenu().f_38839_.get(0).m_7993_().m_41720_());
    }
}

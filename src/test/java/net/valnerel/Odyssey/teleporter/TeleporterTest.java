/*
 * Tests the basic Teleporter, whose positions live in the player's `TeleporterData` capability
 * rather than on the stack. `gameHolding`, which `TeleporterPlusTest` also uses, starts a game
 * with an item in the main hand. `press` right-clicks, clicks a button by its key, and requires
 * both the client screen and the server menu to close. `data` reads the capability and `sounds`
 * counts how many times one sound played in a level. The tests cover selecting and teleporting
 * within and across dimensions, cancelling by sneaking, keeping positions through saving, death
 * and respawn, a rejected dimension, and menu slots together with entity shadows.
 */
package net.valnerel.Odyssey.teleporter;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.Level.PlayedSound;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.sound.ModSounds;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The Teleporter from the player's hand: its screen, packets, saved positions, menu slots and shadows. */
class TeleporterTest {
    private static final String KEY = "gui.odyssey_cnm.teleporter.button.";

    /**
     * The `Supplier` is resolved only when the helper runs, and the item is placed straight into
     * the main hand.
     */
    static StandInGame gameHolding(Supplier<Item> item) {
        StandInGame game = Launch.game();
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
        return game;
    }

    private static TeleporterData data(ServerPlayer player) {
        // This returns null when the player has no capability, so the callers' method calls would
        // then throw.
        return player.getCapability(TeleporterDataProvider.TELEPORTER_DATA).orElse(null);
    }

    /** Right-click opens the screen, whose button is clicked. */
    private static void press(StandInGame game, String button) {
        Launch.use(game.player);
        assertInstanceOf(TeleporterScreen.class, game.client.screen());
        Launch.click(game.client.screen(), KEY + button);
        assertNull(game.client.screen(), "the button closes the screen");
        assertNull(game.player.containerMenu, "and the server's menu");
    }

    private static String lastMessage(ServerPlayer player) {
        return player.messages().get(player.messages().size() - 1).getString();
    }

    private static long sounds(ServerLevel level, Object sound) {
        // Sounds are matched with `equals`, so the count covers every play of that one sound in
        // the given level.
        return level.sounds().stream().map(PlayedSound::sound).filter(sound::equals).count();
    }

    @Test
    void selectsPositionsAndTeleportsWithinAndAcrossDimensions() {
        StandInGame game = gameHolding(ModItems.TELEPORTER);
        ServerLevel nether = game.server.m_129880_(Level.f_46429_);

        press(game, "select_pos1");
        assertTrue(data(game.player).isSelectingPos1());
        // Block (10, 64, -3) becomes x 10.5, y 65 and z -3 + 0.5 = -2.5, which are the centre and
        // top of the block.
        assertEquals(InteractionResult.SUCCESS, Launch.useOn(game.player, new BlockPos(10, 64, -3)));
        assertEquals("minecraft:overworld", data(game.player).getDimension1());
        assertEquals(10.5, data(game.player).getXPos1());
        assertEquals(65.0, data(game.player).getYPos1());
        assertFalse(data(game.player).isSelecting());
        // Exactly one selection sound plays for the one stored position.
        assertEquals(1, sounds(game.level, ModSounds.TELEPORTER_SELECT.get()));
        assertEquals(20, game.level.particles().size());

        game.player.m_6021_(100, 70, 100);
        // The field is set to 5 before the jump so that the test can see it reset to 0 afterwards.
        game.player.f_19789_ = 5;
        press(game, "tp_pos1");
        assertEquals(10.5, game.player.m_20185_());
        assertEquals(65.0, game.player.m_20186_());
        assertEquals(-2.5, game.player.m_20189_());
        assertEquals(0, game.player.f_19789_, "the fall is forgotten");
        // The overworld jump plays the teleport sound twice in the overworld.
        assertEquals(2, sounds(game.level, ModSounds.TELEPORTER_TP.get()), "at the start and at the end");

        // The lambda just calls `reposition.apply(true)`, which moves the player into the nether.
        game.player.changeDimension(nether, (entity, from, to, yaw, reposition) -> reposition.apply(true));
        press(game, "select_pos2");
        // Block (-8, 40, 2) is stored in the nether as x -7.5 and y 41.
        Launch.useOn(game.player, new BlockPos(-8, 40, 2));
        assertEquals("minecraft:the_nether", data(game.player).getDimension2());

        press(game, "tp_pos1");
        assertSame(game.level, game.player.m_9236_());
        // The player's level changes at once, but the two levels' entity lists are checked only
        // after one tick.
        game.tick(1);
        assertTrue(game.level.entities().contains(game.player));
        assertFalse(nether.entities().contains(game.player));
        assertEquals(10.5, game.player.m_20185_());
        // Leaving the nether plays the teleport sound once in the nether, and that count is kept
        // apart from the overworld's.
        assertEquals(1, sounds(nether, ModSounds.TELEPORTER_TP.get()), "leaving the nether");

        press(game, "tp_pos2");
        assertSame(nether, game.player.m_9236_());
        assertEquals(-7.5, game.player.m_20185_());
        assertEquals(41.0, game.player.m_20186_());
        // The first 38 characters are exactly the length of this key, so the text after the key is
        // ignored.
        assertEquals("item.odyssey_cnm.teleporter.teleported", lastMessage(game.player).substring(0, 38));
    }

    @Test
    void sneakingCancelsAndPositionsArePlayers() {
        StandInGame game = gameHolding(ModItems.TELEPORTER);
        ItemStack teleporter = game.player.m_21205_();

        // A fresh player has no positions, so position 2 is missing.
        press(game, "tp_pos2");
        assertEquals("item.odyssey_cnm.teleporter.no_pos2", lastMessage(game.player));
        assertEquals(0.5, game.player.m_20185_(), "nobody moves without a position");
        // With no selection running, using the item on a block returns `PASS`.
        assertEquals(InteractionResult.PASS, Launch.useOn(game.player, BlockPos.ZERO), "no selection: the click passes");

        press(game, "select_pos2");
        Launch.use(game.player);
        assertNull(game.client.screen(), "no menu while selecting");
        // The stack's tag carries the `IsSelectingPos2` flag for as long as the selection runs.
        assertTrue(teleporter.m_41783_().m_128471_("IsSelectingPos2"), "the stack shows the mode");
        game.player.setShiftKeyDown(true);
        // Sneaking while using the item on a block returns `SUCCESS`, ends the selection, and
        // stores nothing.
        assertEquals(InteractionResult.SUCCESS, Launch.useOn(game.player, BlockPos.ZERO));
        assertFalse(data(game.player).isSelecting());
        assertFalse(data(game.player).hasPos2());
        assertEquals("item.odyssey_cnm.teleporter.selection_cancelled", lastMessage(game.player));
        Launch.use(game.player);
        assertNull(game.client.screen(), "no menu while sneaking");
        game.player.setShiftKeyDown(false);

        press(game, "select_pos1");
        Launch.useOn(game.player, new BlockPos(1, 2, 3));
        // The player is saved without an id and loaded into a new `ServerPlayer`, so the
        // capability has to travel inside the saved tag.
        CompoundTag saved = game.player.saveWithoutId(new CompoundTag());
        ServerPlayer loaded = new ServerPlayer(game.server, game.level, "Player");
        loaded.load(saved);
        // Block (1, 2, 3) gives x 1 + 0.5 = 1.5.
        assertEquals(1.5, data(loaded).getXPos1(), "saved and loaded with the player");
        assertEquals("minecraft:overworld", data(loaded).getDimension1());

        ServerPlayer dead = game.player;
        // `respawn(true)` and `respawn(false)` are the two respawn paths, and position 1 must
        // survive both.
        ServerPlayer respawned = game.respawn(true);
        assertNotSame(dead, respawned);
        // Block z 3 gives z 3.5.
        assertEquals(3.5, data(respawned).getZPos1(), "kept through death");
        respawned = game.respawn(false);
        assertEquals(3.5, data(respawned).getZPos1(), "kept on the return from the end");
        respawned.setItemSlot(EquipmentSlot.MAINHAND, teleporter);
        respawned.m_6021_(50, 64, 50);
        press(game, "tp_pos1");
        assertEquals(1.5, respawned.m_20185_(), "the client's packets reach the respawned player");

        // The capability's data sits under ForgeCaps, then `odyssey_cnm:teleporter_data`, and
        // editing `Dimension1` there and loading the tag again changes the stored dimension.
        saved.m_128469_("ForgeCaps").m_128469_("odyssey_cnm:teleporter_data").m_128359_("Dimension1", "minecraft:the_end");
        respawned.load(saved);
        press(game, "tp_pos1");
        // With the end as the stored dimension, the teleport is refused and the player gets the
        // invalid-dimension message.
        assertEquals("item.odyssey_cnm.teleporter.invalid_dimension", lastMessage(respawned));
    }

    @Test
    void menuSlotsKeepTheirItemsAndShadowsComeBack() {
        StandInGame game = gameHolding(ModItems.TELEPORTER);
        game.player.m_150109_().m_36054_(new ItemStack(ModItems.REINFORCED_IRON_SHEET.get(), 3));

        Launch.use(game.player);
        TeleporterMenu menu = (TeleporterMenu) game.player.containerMenu;
        // Quick-moving menu index 28 must move the 3 sheets into menu slot 36.
        menu.m_7648_(game.player, 28);
        assertEquals(3, menu.f_38839_.get(36).m_7993_().m_41613_(), "shift-click moves the stack into the teleporter");
        // The screen is drawn once before escape is pressed, and after closing, the shadow check
        // must still report that entities cast shadows.
        game.client.screen().m_88315_(new GuiGraphics(), 0, 0, 0);
        game.client.screen().m_7933_(256, 0, 0);
        assertNull(game.player.containerMenu);
        assertTrue(game.client.m_91290_().shouldRenderShadow(), "the world's entities cast shadows again");

        Launch.use(game.player);
        TeleporterMenu reopened = (TeleporterMenu) game.player.containerMenu;
        // Each right-click makes a new menu, yet slot 36 still holds the sheets, both on the
        // server and in the client screen's menu.
        assertNotSame(menu, reopened);
        assertEquals(ModItems.REINFORCED_IRON_SHEET.get(), reopened.f_38839_.get(36).m_7993_().m_41720_());
        assertEquals(3, ((TeleporterScreen) game.client.screen()).getMenu().f_38839_.get(36).m_7993_().m_41613_(),
                "the client's menu gets the items too");
    }
}

/*
 * Three generator tests drive the block through the player and the game loop. The first opens the
 * screen, moves shards into the fuel slot, ticks, draws the screen and breaks the block. The
 * second burns two fuels side by side to compare their times and totals. The third checks that
 * energy leaves only upward and that the fuel slot rejects other items. The class also holds the
 * static helpers that the other energy tests import, for placing blocks, holding items, reading
 * light and reaching a generator's fuel handler and menu.
 */
package net.valnerel.Odyssey.energy;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.custom.ElectricLightBlock;
import net.valnerel.Odyssey.block.custom.GeneratorBlock;
import net.valnerel.Odyssey.block.entity.GeneratorBlockEntity;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.screen.GeneratorMenu;
import net.valnerel.Odyssey.screen.GeneratorScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The generator burns citrine into energy, lights, feeds the block above and shows its menu. */
class GeneratorTest {
    /**
     * Draw calls from the screen are matched against this texture path.
     */
    static final String GUI = "odyssey_cnm:textures/gui/generator_gui.png";

    /**
     * The player, sneaking, places the item's block on top of the block at ground (stone where air)
     * and gets its position.
     */
    static BlockPos place(StandInGame game, RegistryObject<Item> item, BlockPos ground) {
        // The click needs a solid block to land on, so air at ground is replaced first; any other
        // block is used as it is.
        if (game.level.m_8055_(ground).m_60795_()) {
            game.level.m_7731_(ground, Blocks.f_50069_.m_49966_(), 3);
        }
        hold(game.player, new ItemStack(item.get()));
        // Sneaking makes the click place the held block instead of using the clicked block, which
        // could otherwise open a menu. The flag is cleared again right after.
        game.player.setShiftKeyDown(true);
        Launch.useOn(game.player, ground);
        game.player.setShiftKeyDown(false);
        // This assumes the placement went onto the top face; the helper does not check that the
        // block actually arrived there.
        return ground.m_7494_();
    }

    static void hold(ServerPlayer player, ItemStack stack) {
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
    }

    static boolean lit(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Any emission above zero counts as lit, so the check works for blocks with or without
        // their own LIT property.
        return state.m_60734_().getLightEmission(state, level, pos) > 0;
    }

    static IItemHandler fuelSlot(ServerLevel level, BlockPos pos) {
        // Passing a null side asks for the handler without a face. Callers get null when no
        // handler is offered.
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
    }

    static GeneratorMenu menu(StandInGame game, BlockPos pos) {
        // The menu is built with window id 0 and the player's inventory. The cast requires a
        // generator block entity at pos.
        return (GeneratorMenu) ((GeneratorBlockEntity) game.level.m_7702_(pos)).m_7208_(0, game.player.m_150109_(), game.player);
    }

    @Test
    void citrineBurnsIntoEnergyLightsTheGeneratorAndShowsOnItsScreen() {
        StandInGame game = Launch.game();
        BlockPos pos = place(game, ModItems.GENERATOR, new BlockPos(2, 63, 0));
        assertFalse(lit(game.level, pos));

        hold(game.player, new ItemStack(ModItems.CITRINE_SHARDS.get(), 2));
        Launch.useOn(game.player, pos);
        GeneratorScreen screen = assertInstanceOf(GeneratorScreen.class, game.client.screen());
        // The index 27 + selected points at the held stack's slot in the open menu, counting 27
        // slots before the hotbar, so the shift-move sends that stack to the fuel slot.
        game.player.containerMenu.m_7648_(game.player, 27 + game.player.m_150109_().selected);
        assertTrue(game.player.m_21205_().m_41619_(), "both shards went into the fuel slot");

        // After 801 ticks the menu energy is 800, and the burn bar shows 4000 of 4800 ticks left.
        game.tick(801);
        assertTrue(game.level.m_8055_(pos).m_61143_(GeneratorBlock.LIT));
        assertEquals(13, game.level.m_8055_(pos).m_60734_().getLightEmission(game.level.m_8055_(pos), game.level, pos));
        assertEquals(800, screen.getMenu().getEnergy());
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        // The screen draws a 176 by 166 background centred on the window, and both bar positions
        // are measured from its top-left corner.
        int x = (screen.f_96543_ - 176) / 2, y = (screen.f_96544_ - 166) / 2;
        // With integer division the bar height is 800 * 58 / 10000 = 4. The bar grows up from the
        // bottom, so it starts at y + 13 + 58 − 4 = y + 67.
        assertTrue(graphics.drawn().stream().anyMatch(d -> d.what().equals(GUI) && d.x() == x + 152
                && d.height() == 800 * 58 / 10000 && d.y() == y + 13 + 58 - d.height()), "energy bar");
        // The burn indicator height works out as 4000 * 14 / 4800 = 11.
        assertTrue(graphics.drawn().stream().anyMatch(d -> d.what().equals(GUI) && d.x() == x + 81
                && d.height() == 4000 * 14 / 4800), "burn indicator");

        // One of the two shards is burning, so breaking the block drops the remaining single
        // shard.
        game.player.gameMode.destroyBlock(pos);
        assertTrue(game.level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream()
                .anyMatch(e -> e.m_32055_().m_150930_(ModItems.CITRINE_SHARDS.get()) && e.m_32055_().m_41613_() == 1),
                "the unburnt shards drop");
    }

    @Test
    void eachFuelBurnsForItsTimeAndGivesItsEnergy() {
        StandInGame game = Launch.game();
        BlockPos shard = place(game, ModItems.GENERATOR, new BlockPos(2, 63, 0));
        BlockPos shards = place(game, ModItems.GENERATOR, new BlockPos(4, 63, 0));
        fuelSlot(game.level, shard).insertItem(0, new ItemStack(ModItems.CITRINE_SHARD.get()), false);
        fuelSlot(game.level, shards).insertItem(0, new ItemStack(ModItems.CITRINE_SHARDS.get()), false);

        // At 601 ticks, the single shard has given its whole 100 over 600 ticks, while the shards
        // give 1 per tick and have reached 600.
        game.tick(601);
        assertEquals(100, menu(game, shard).getEnergy(), "a shard gives 100 in all");
        assertEquals(600, menu(game, shard).getMaxBurnTime());
        assertEquals(600, menu(game, shards).getEnergy(), "1 per tick");
        assertEquals(4800, menu(game, shards).getMaxBurnTime());
        assertTrue(lit(game.level, shard));
        game.tick(1);
        assertFalse(lit(game.level, shard), "a shard burns 600 ticks");

        // The total is 601 + 1 + 4199 = 4801 ticks, and the shards go dark one tick later, at
        // 4802.
        game.tick(4199);
        assertEquals(800, menu(game, shards).getEnergy(), "shards give 800 in all");
        assertTrue(lit(game.level, shards));
        game.tick(1);
        assertFalse(lit(game.level, shards), "shards burn 4800 ticks");
    }

    @Test
    void energyGoesOnlyToTheBlockAboveAndTheFuelSlotTakesOnlyCitrine() {
        StandInGame game = Launch.game();
        BlockPos pos = place(game, ModItems.GENERATOR, new BlockPos(2, 63, 0));
        place(game, ModItems.ELECTRIC_LIGHT, pos);
        BlockPos beside = place(game, ModItems.ELECTRIC_LIGHT, new BlockPos(3, 63, 0));

        // A non-citrine item is shift-moved in the same way as in the first test, and it must stay
        // in the hand.
        hold(game.player, new ItemStack(Items.f_42416_));
        Launch.useOn(game.player, pos);
        game.player.containerMenu.m_7648_(game.player, 27 + game.player.m_150109_().selected);
        assertEquals(1, game.player.m_21205_().m_41613_(), "iron stays in the hand");
        assertTrue(fuelSlot(game.level, pos).getStackInSlot(0).m_41619_());

        fuelSlot(game.level, pos).insertItem(0, new ItemStack(ModItems.CITRINE_SHARD.get()), false);
        // Five ticks are enough for the light above to turn on, while the light beside the
        // generator stays dark.
        game.tick(5);
        assertTrue(game.level.m_8055_(pos.m_7494_()).m_61143_(ElectricLightBlock.LIT));
        assertFalse(game.level.m_8055_(beside).m_61143_(ElectricLightBlock.LIT));
        // The generator's own store ends at 0.
        assertEquals(0, menu(game, pos).getEnergy(), "all of it went up");
    }
}

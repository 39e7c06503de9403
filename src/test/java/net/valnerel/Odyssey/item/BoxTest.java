/*
 * Tests the box entity through its placement item, player interactions, hoppers and break drops.
 * placeBox puts a stack in the main hand, uses it on a block and returns the last box in the
 * level's entity list. hold swaps the main-hand stack and returns it, so the test can watch it
 * shrink. The three tests cover one box's full life with a player, items moved by hoppers, and
 * type classification with the dropped item's tag, tooltip and glint flag.
 */
package net.valnerel.Odyssey.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.BoxEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The box is placed, filled, emptied, carried away with its contents and fed by hoppers. */
class BoxTest {
    /**
     * reduce keeps the last match, so with several boxes in the level the one returned is
     * whichever the entity list yields last.
     */
    private static BoxEntity placeBox(StandInGame game, BlockPos on, ItemStack box) {
        game.player.setItemSlot(EquipmentSlot.MAINHAND, box);
        Launch.useOn(game.player, on);
        return game.level.entities().stream().filter(e -> e instanceof BoxEntity).map(e -> (BoxEntity) e)
                .reduce((a, b) -> b).orElseThrow();
    }

    private static ItemStack hold(ServerPlayer player, ItemStack stack) {
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    @Test
    void boxIsPlacedFilledEmptiedAndPickedUpWithItsContentsAndName() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        // A second player is online: boxception scans each player once a second.
        ServerPlayer other = new ServerPlayer(game.server, game.level, "Other");
        game.level.m_7967_(other);
        game.tick(20);
        BlockPos floor = new BlockPos(0, 63, 2);
        game.level.m_46597_(floor, Blocks.f_50069_.m_49966_());
        ItemStack named = new ItemStack(ModItems.BOX.get(), 2).m_41714_(Component.m_237113_("Crate"));
        // The named stack of two loses one to placement; the box sits at y 64 on the block at y 63
        // and takes the stack's name.
        BoxEntity box = placeBox(game, floor, named);
        assertEquals(1, named.m_41613_());
        assertEquals(64.0, box.m_20186_());
        assertEquals("Crate", box.m_7770_().getString());

        // Storing: 20 ingots go in, a matching stack is topped up, an empty hand takes them back.
        ItemStack ingots = hold(player, new ItemStack(ModItems.TUNGSTEN_INGOT.get(), 20));
        // The whole 20-ingot stack moves in, emptying the hand, and the box's type switches to
        // TYPE_ITEM.
        player.m_36157_(box, InteractionHand.MAIN_HAND);
        assertEquals(20, box.getStoredItem().m_41613_());
        assertEquals(BoxEntity.TYPE_ITEM, box.getBoxType());
        assertTrue(ingots.m_41619_());
        game.tick(1);
        hold(player, new ItemStack(ModItems.TUNGSTEN_INGOT.get(), 10));
        player.m_36157_(box, InteractionHand.MAIN_HAND);
        game.tick(1);
        assertEquals(30, Launch.seen(game, box).getStoredItem().m_41613_(), "the client sees the top-up");
        hold(player, ItemStack.f_41583_);
        // An empty main hand takes the stored 30 back into the inventory and resets the type to
        // TYPE_EMPTY.
        player.m_36157_(box, InteractionHand.MAIN_HAND);
        assertTrue(box.getStoredItem().m_41619_());
        assertEquals(BoxEntity.TYPE_EMPTY, box.getBoxType());
        assertEquals(30, player.m_150109_().m_18947_(ModItems.TUNGSTEN_INGOT.get()));

        // An empty off hand with a full inventory: the taken stack is dropped, not lost.
        for (int i = 0; i < 36; i++) {
            player.m_150109_().m_6836_(i, new ItemStack(Items.f_42416_, 64));
        }
        box.m_6836_(0, new ItemStack(ModItems.TUNGSTEN_INGOT.get(), 7));
        player.m_36157_(box, InteractionHand.OFF_HAND);
        assertTrue(box.m_7983_());
        assertEquals(List.of(7), Launch.drops(game.level).stream().map(ItemStack::m_41613_).toList());
        // Clearing the inventory and discarding item entities leaves later lookups to find only
        // what the box drops next.
        player.m_150109_().m_6211_();
        game.level.entities().stream().filter(e -> e instanceof ItemEntity).forEach(e -> e.m_146870_());
        game.tick(1);

        // A box goes into the box; sneaking picks it up as an item carrying both, which earns
        // boxception and which the player collects.
        hold(player, new ItemStack(ModItems.BOX.get()));
        // The held box goes into the placed one first; the sneaking interaction that follows picks
        // the placed box up as an item.
        player.m_36157_(box, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(true);
        player.m_36157_(box, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        assertTrue(box.m_213877_());
        ItemEntity dropped = (ItemEntity) game.level.entities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        ItemStack carried = dropped.m_32055_();
        assertEquals("Crate", carried.m_41786_().getString());
        for (ServerPlayer online : List.of(player, other)) {
            // Each player gets its own copy, and 20 ticks cover the once-a-second scan, after
            // which both must have boxception.
            online.m_150109_().m_36054_(carried.m_41777_());
        }
        game.tick(20);
        for (ServerPlayer online : List.of(player, other)) {
            assertTrue(online.m_8960_().m_135996_(game.server.m_129889_().m_136041_(
                    new ResourceLocation("odyssey_cnm", "boxception"))).m_8193_(), "each player holding one earns it");
        }
        // Standing on the dropped item's spot lets the player pick it up within 15 ticks.
        player.m_6034_(0.5, 64, 2.5);
        game.tick(15);
        assertTrue(dropped.m_213877_());

        // Placed again (not where the player stands), the box holds the inner box and keeps its name.
        player.m_6034_(0.5, 64, 0.5);
        // Any stack with a StoredItem tag works here, since every copy carries the inner box.
        BoxEntity again = placeBox(game, floor, player.m_150109_().f_35974_.stream()
                .filter(s -> s.m_41782_() && s.m_41783_().m_128441_("StoredItem")).findFirst().orElseThrow());
        assertSame(ModItems.BOX.get(), again.getStoredItem().m_41720_());
        assertEquals("Crate", again.m_7770_().getString());
    }

    @Test
    void hoppersFeedTheBoxFromAboveAndEmptyItFromBelow() {
        StandInGame game = Launch.game();
        ServerLevel level = game.level;
        BlockPos below = new BlockPos(4, 63, 4);
        level.m_46597_(below, Blocks.f_50332_.m_49966_());
        // The box is placed on the lower hopper, and the upper hopper two blocks up sits directly
        // above the box.
        BoxEntity box = placeBox(game, below, new ItemStack(ModItems.BOX.get()));
        level.m_46597_(below.m_6630_(2), Blocks.f_50332_.m_49966_());
        HopperBlockEntity top = (HopperBlockEntity) level.m_7702_(below.m_6630_(2));
        HopperBlockEntity bottom = (HopperBlockEntity) level.m_7702_(below);
        top.m_6836_(0, new ItemStack(ModItems.TUNGSTEN_BLOCK.get(), 3));

        game.tick(1);
        // After one tick the first block is either still in the box or already in the bottom
        // hopper, so their counts sum to 1.
        assertEquals(1, box.getStoredItem().m_41613_() + bottom.m_8020_(0).m_41613_());
        assertEquals(BoxEntity.TYPE_BLOCK, box.getBoxType());
        // Forty ticks let all three blocks pass through, leaving the top hopper and the box empty
        // and the bottom hopper holding 3.
        game.tick(40);
        assertTrue(top.m_7983_());
        assertTrue(box.m_7983_());
        assertEquals(BoxEntity.TYPE_EMPTY, box.getBoxType());
        assertEquals(3, bottom.m_8020_(0).m_41613_());

        // A hopper below with no room for the stored item leaves the box as it was; once it has
        // room it takes one, and the client sees the box shrink.
        box.m_6836_(0, new ItemStack(ModItems.TUNGSTEN_INGOT.get(), 10));
        // One item in each of the five hopper slots leaves no room for ingots, so ten ticks later
        // the box still holds 10.
        for (int i = 0; i < 5; i++) {
            bottom.m_6836_(i, new ItemStack(Items.f_42416_));
        }
        game.tick(10);
        assertEquals(10, box.getStoredItem().m_41613_());
        // Once cleared, the bottom hopper takes one ingot in a tick, and the client copy shows 9.
        bottom.m_6211_();
        game.tick(1);
        assertEquals(9, Launch.seen(game, box).getStoredItem().m_41613_());
        bottom.m_6211_();
        box.m_6211_();

        // A hopper at the box's side cannot feed it: the box takes items only from above.
        BlockPos side = below.m_7494_().m_121945_(Direction.EAST);
        level.m_46597_(side, Blocks.f_50332_.m_49966_().m_61124_(HopperBlock.f_54021_, Direction.WEST));
        ((HopperBlockEntity) level.m_7702_(side)).m_6836_(0, new ItemStack(ModItems.TUNGSTEN_INGOT.get()));
        game.tick(20);
        assertTrue(box.m_7983_());
        assertEquals(1, level.m_7702_(side) instanceof HopperBlockEntity h ? h.m_8020_(0).m_41613_() : 0);
    }

    @Test
    void boxTypesFragileItemsGlintTooltipAndBreaking() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        BlockPos floor = new BlockPos(0, 63, 2);
        game.level.m_46597_(floor, Blocks.f_50069_.m_49966_());
        BoxEntity box = placeBox(game, floor, new ItemStack(ModItems.BOX.get()));

        // Fragile items (glass bottles among them) get their own type; blocks and items theirs.
        box.m_6836_(0, new ItemStack(Items.f_42590_));
        assertEquals(BoxEntity.TYPE_FRAGILE_ITEM, box.getBoxType());
        box.m_6211_();
        box.m_6836_(0, new ItemStack(ModItems.TUNGSTEN_BLOCK.get()));
        assertEquals(BoxEntity.TYPE_BLOCK, box.getBoxType());

        box.m_6211_();
        hold(player, new ItemStack(ModItems.RUBBER_BULLET.get(), 5));
        player.m_36157_(box, InteractionHand.MAIN_HAND);
        assertEquals(BoxEntity.TYPE_ITEM, box.getBoxType());

        // The generic damage source is ignored; a player's hit breaks the box into its item.
        assertFalse(box.m_6469_(box.m_269291_().m_268989_(), 1.0F));
        assertFalse(box.m_213877_());
        player.m_5706_(box);
        assertTrue(box.m_213877_());
        ItemStack item = ((ItemEntity) game.level.entities().stream().filter(e -> e instanceof ItemEntity).findFirst()
                .orElseThrow()).m_32055_();
        assertEquals(BoxEntity.TYPE_ITEM, item.m_41783_().m_128445_("BoxType"));
        List<Component> tooltip = new ArrayList<>();
        item.m_41720_().m_7373_(item, game.level, tooltip, TooltipFlag.NORMAL);
        // The last tooltip line ends with " x" and the stored count, " x5" here.
        assertTrue(tooltip.get(tooltip.size() - 1).getString().endsWith(" x" + box.getStoredItem().m_41613_()));
        assertFalse(item.m_41720_().m_5812_(item));
        // Rewriting only BoxType to fragile flips the flag, so the item reads it from the tag.
        item.m_41783_().m_128344_("BoxType", BoxEntity.TYPE_FRAGILE_ITEM);
        assertTrue(item.m_41720_().m_5812_(item));
    }
}

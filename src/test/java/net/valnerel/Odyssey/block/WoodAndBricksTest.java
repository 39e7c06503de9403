/*
 * Exercises right-click interactions through Launch.useOn at one position, POS, in the game
 * returned by Launch.game(). Each case puts a block state at POS and an item in the main hand,
 * uses the item, then reads the state back from the level along with the held stack's damage or
 * count. The axe cases check that stripping swaps the block, carries its axis across and wears the
 * tool by one point. The dye cases check that brick shapes become their red versions with their
 * properties kept, and that a water potion turns the stairs back.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** Axe stripping of the mod's logs and dyeing of vanilla bricks, as the player right-clicks them. */
class WoodAndBricksTest {
    /**
     * All the tests reuse this one spot and set its block before using it.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 2);

    @Test
    void axeStripsRubberLogKeepingItsAxisAndWearsTheAxe() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        // The log starts on axis X rather than the default, so the check on the stripped state
        // proves the axis was copied across and not just defaulted.
        game.level.m_46597_(POS, ModBlocks.RUBBER_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
        ItemStack axe = new ItemStack(ModItems.TUNGSTEN_AXE.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, axe);

        assertEquals(InteractionResult.SUCCESS, Launch.useOn(player, POS));

        BlockState stripped = game.level.m_8055_(POS);
        assertSame(ModBlocks.STRIPPED_RUBBER_LOG.get(), stripped.m_60734_());
        assertEquals(Direction.Axis.X, stripped.m_61143_(RotatedPillarBlock.f_55923_));
        // A new axe has damage 0, so 1 means exactly one point of wear for one strip.
        assertEquals(1, axe.getDamageValue());
    }

    @Test
    void onlyAnAxeOnAStrippableBlockStrips() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        ItemStack axe = new ItemStack(ModItems.TUNGSTEN_AXE.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, axe);
        // An axe against a block outside the stripping set must leave the block unchanged and cost
        // no durability.
        game.level.m_46597_(POS, Blocks.f_49999_.m_49966_());
        Launch.useOn(player, POS);
        assertSame(Blocks.f_49999_, game.level.m_8055_(POS).m_60734_());
        assertEquals(0, axe.getDamageValue());

        // The mod's wood is the strippable side here, and a pickaxe must leave it as it was.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TUNGSTEN_PICKAXE.get()));
        game.level.m_46597_(POS, ModBlocks.YBRIAL_WOOD.get().m_49966_());
        Launch.useOn(player, POS);
        assertSame(ModBlocks.YBRIAL_WOOD.get(), game.level.m_8055_(POS).m_60734_());
    }

    @Test
    void dyeColoursBrickStairsAndWaterBottleWashesThemBack() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        // Facing EAST and half TOP both differ from the stairs' defaults, so the later checks show
        // the dye copies them instead of resetting them.
        BlockState stairs = Blocks.f_50193_.m_49966_().m_61124_(StairBlock.f_56841_, Direction.EAST)
                .m_61124_(StairBlock.f_56842_, Half.TOP);
        game.level.m_46597_(POS, stairs);
        // Two dyes, so one is left after a single use, which shows exactly one was spent.
        ItemStack dye = new ItemStack(Items.f_42497_, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, dye);

        assertEquals(InteractionResult.SUCCESS, Launch.useOn(player, POS));
        BlockState red = game.level.m_8055_(POS);
        assertSame(ModBlocks.RED_BRICK_STAIRS.get(), red.m_60734_());
        assertEquals(Direction.EAST, red.m_61143_(StairBlock.f_56841_));
        assertEquals(Half.TOP, red.m_61143_(StairBlock.f_56842_));
        assertEquals(1, dye.m_41613_());

        // The washed state must equal the original stairs state exactly, facing and half included,
        // and an Items.f_42590_ stack must turn up in the inventory.
        player.setItemSlot(EquipmentSlot.MAINHAND, PotionUtils.setPotion(new ItemStack(Items.f_42589_), Potions.f_43599_));
        assertEquals(InteractionResult.SUCCESS, Launch.useOn(player, POS));
        assertEquals(stairs, game.level.m_8055_(POS));
        assertTrue(player.m_150109_().m_36063_(new ItemStack(Items.f_42590_)));
    }

    @Test
    void dyeingKeepsEachBrickShapeAndSkipsOtherBlocks() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        // Ten dyes: the three brick shapes take one each and stone takes none, which leaves the 7
        // asserted after the loop.
        ItemStack dye = new ItemStack(Items.f_42497_, 10);
        player.setItemSlot(EquipmentSlot.MAINHAND, dye);
        Block[][] shapes = {
                {Blocks.f_50076_, ModBlocks.RED_BRICKS.get()},
                {Blocks.f_50410_, ModBlocks.RED_BRICK_SLAB.get()},
                {Blocks.f_50604_, ModBlocks.RED_BRICK_WALL.get()},
                {Blocks.f_50069_, Blocks.f_50069_}};
        // Each pair is the input block, then the expected result. Stone maps to itself as the
        // control case, and the input's name labels any failure.
        for (Block[] shape : shapes) {
            game.level.m_46597_(POS, shape[0].m_49966_());
            Launch.useOn(player, POS);
            assertSame(shape[1], game.level.m_8055_(POS).m_60734_(), shape[0].toString());
        }
        assertEquals(7, dye.m_41613_(), "stone costs no dye");

        // A water bottle leaves vanilla bricks alone; any other potion leaves dyed bricks alone.
        player.setItemSlot(EquipmentSlot.MAINHAND, PotionUtils.setPotion(new ItemStack(Items.f_42589_), Potions.f_43599_));
        game.level.m_46597_(POS, Blocks.f_50076_.m_49966_());
        assertEquals(InteractionResult.PASS, Launch.useOn(player, POS));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42589_));
        game.level.m_46597_(POS, ModBlocks.RED_BRICKS.get().m_49966_());
        Launch.useOn(player, POS);
        assertSame(ModBlocks.RED_BRICKS.get(), game.level.m_8055_(POS).m_60734_());

        // A creative player keeps the dye.
        player.m_150110_().f_35937_ = true;
        // The bricks still turn red, but the stack must keep the 7 left by the loop; an unchanged
        // count after a successful dye is the creative check.
        player.setItemSlot(EquipmentSlot.MAINHAND, dye);
        game.level.m_46597_(POS, Blocks.f_50076_.m_49966_());
        Launch.useOn(player, POS);
        assertSame(ModBlocks.RED_BRICKS.get(), game.level.m_8055_(POS).m_60734_());
        assertEquals(7, dye.m_41613_());
    }
}

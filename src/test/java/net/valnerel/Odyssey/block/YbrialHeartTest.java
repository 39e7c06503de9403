/*
 * Covers the heart block from placement to removal: activation by the silvan essence bottle inside
 * a night window, conversion into a charged log after ticking, and the curse on breaking. Each
 * test builds its game through withHeart, which places the heart by using the heart item against
 * stone below HEART and asserts that it landed. heart reads the block entity back to check
 * activation. The other checks read block states, stack counts and the player's effects after
 * game.tick advances time.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.entity.YbrialHeartBlockEntity;
import net.valnerel.Odyssey.effect.ModEffects;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** The Ybrial heart: activated at night by a silvan essence bottle, it becomes a charged log giving Miracle. */
class YbrialHeartTest {
    private static final BlockPos HEART = new BlockPos(0, 64, 3);

    /** A game with a heart the player placed on stone. */
    private static StandInGame withHeart() {
        StandInGame game = Launch.game();
        game.level.m_46597_(HEART.m_7495_(), Blocks.f_50069_.m_49966_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModBlocks.YBRIAL_HEART.get()));
        // The item is used against the stone below, so the heart lands on HEART itself, which the
        // next line confirms before any test relies on it.
        Launch.useOn(game.player, HEART.m_7495_());
        assertSame(ModBlocks.YBRIAL_HEART.get(), game.level.m_8055_(HEART).m_60734_());
        return game;
    }

    private static YbrialHeartBlockEntity heart(StandInGame game) {
        // The cast throws ClassCastException if another kind of block entity sits at HEART, so
        // call this only while the heart still stands.
        return (YbrialHeartBlockEntity) game.level.m_7702_(HEART);
    }

    @Test
    void bottleAtNightActivatesTheHeartWhichTurnsIntoAChargedLogGivingMiracle() {
        StandInGame game = withHeart();
        game.level.setDayTime(18000);
        ItemStack bottle = new ItemStack(ModItems.SILVAN_ESSENCE_BOTTLE.get(), 2);
        game.player.setItemSlot(EquipmentSlot.MAINHAND, bottle);

        assertEquals(InteractionResult.SUCCESS, Launch.useOn(game.player, HEART));
        assertTrue(heart(game).isActivated());
        assertEquals(1, bottle.m_41613_());

        // Miracle is absent at tick 140 but present by 180, so it is granted somewhere in ticks
        // 141 to 180 and not at activation.
        game.tick(140);
        assertSame(ModBlocks.CHARGED_YBRIAL_LOG.get(), game.level.m_8055_(HEART).m_60734_());
        assertFalse(game.player.m_21023_(ModEffects.MIRACLE.get()));
        game.tick(40);
        assertTrue(game.player.m_21023_(ModEffects.MIRACLE.get()));

        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModBlocks.CHARGED_YBRIAL_LOG.get()));
        Launch.useOn(game.player, HEART);
        game.tick(40);
        // An hour is 72000 ticks at 20 per second, so more than 71990 remaining means the effect
        // was granted afresh within the last ten ticks.
        assertTrue(game.player.m_21124_(ModEffects.MIRACLE.get()).m_19557_() > 71990, "a second log gives a fresh hour");
    }

    @Test
    void theHeartTakesOnlyTheBottleOnlyAroundMidnightOnlyOnce() {
        StandInGame game = withHeart();
        ItemStack bottle = new ItemStack(ModItems.SILVAN_ESSENCE_BOTTLE.get(), 3);
        game.player.setItemSlot(EquipmentSlot.MAINHAND, bottle);
        // The times are offset by 24000 to test the window on the second day. 17999 and 18501 are
        // refused, while 18500 is accepted a few lines on, so the window reaches 18500 and starts
        // after 17999.
        game.level.setDayTime(24000 + 17999);
        assertEquals(InteractionResult.PASS, Launch.useOn(game.player, HEART));
        game.level.setDayTime(24000 + 18501);
        assertEquals(InteractionResult.PASS, Launch.useOn(game.player, HEART));
        game.level.setDayTime(24000 + 18500);
        // Inside the window a plain Items.f_42589_ stack is still refused, so the item matters as
        // well as the time.
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42589_));
        assertEquals(InteractionResult.PASS, Launch.useOn(game.player, HEART));
        assertFalse(heart(game).isActivated());

        game.player.setItemSlot(EquipmentSlot.MAINHAND, bottle);
        assertEquals(InteractionResult.SUCCESS, Launch.useOn(game.player, HEART));
        // A second use on an already active heart passes, so only one of the three bottles is
        // spent.
        assertEquals(InteractionResult.PASS, Launch.useOn(game.player, HEART));
        assertEquals(2, bottle.m_41613_());
    }

    @Test
    void breakingAnInactiveHeartCursesNearbyPlayers() {
        StandInGame game = withHeart();
        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // destroyBlock returning true shows the break went through, and the inactive heart then
        // leaves CURSED on the player.
        assertTrue(game.player.gameMode.destroyBlock(HEART));
        assertTrue(game.player.m_21023_(ModEffects.CURSED.get()));

        // The same break after activation must not curse, so activation is what removes the
        // penalty.
        StandInGame active = withHeart();
        active.level.setDayTime(18000);
        active.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SILVAN_ESSENCE_BOTTLE.get()));
        Launch.useOn(active.player, HEART);
        assertTrue(active.player.gameMode.destroyBlock(HEART));
        assertFalse(active.player.m_21023_(ModEffects.CURSED.get()));
    }
}

/*
 * Exercises the dodo on a StandInGame server and its client mirror. A helper spawns the dodo on a
 * placed block, and each test then sets day time, held items or hits, advances ticks and checks
 * server state. The client copy from Launch.seen is read through its GeckoLib controllers. Random
 * outcomes are predicted by reseeding the dodo's random source and replaying the same seed on a
 * fresh RandomSource.
 */
package net.valnerel.Odyssey.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimationController;

import static org.junit.jupiter.api.Assertions.*;

/** The dodo sleeps at night, is tamed and sits, strikes back, drops feathers and animates. */
class DodoTest {
    /**
     * Coordinates are floored for the block, so x 3.5, z 0.5 puts it at (3, 63, 0), with the dodo
     * standing on it at y 64.
     */
    static DodoEntity dodo(Level level, double x, double z) {
        level.m_46597_(new BlockPos((int) Math.floor(x), 63, (int) Math.floor(z)), Blocks.f_50069_.m_49966_());
        DodoEntity dodo = ModEntities.DODO.get().m_20615_(level);
        dodo.m_6034_(x, 64, z);
        level.m_7967_(dodo);
        return dodo;
    }

    @Test
    void dodoSleepsAtNightWakesForFishAndSitsOnceTamed() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        DodoEntity dodo = dodo(game.level, 3.5, 0.5);
        game.level.setDayTime(14000);
        game.tick(1);
        assertTrue(dodo.m_5803_(), "an untamed dodo sleeps at night");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42575_, 64));
        game.tick(1);
        assertFalse(dodo.m_5803_(), "fish in a nearby hand wakes it");

        // Seed 7 is replayed to predict the number of feeds: expected is one plus each nonzero
        // nextInt(3) before the first zero, so rolls 2, 1, 0 would give 3. This holds only while
        // each feed draws one nextInt(3) from the dodo's source.
        dodo.m_217043_().m_188584_(7L);
        RandomSource rolls = RandomSource.create(7L);
        int expected = 1;
        while (rolls.m_188503_(3) != 0) {
            expected++;
        }
        for (int i = 0; i < expected; i++) {
            assertFalse(dodo.m_21824_());
            player.m_36157_(dodo, InteractionHand.MAIN_HAND);
        }
        assertTrue(dodo.m_21830_(player));
        assertFalse(dodo.m_21827_(), "taming leaves it standing");
        assertEquals(64 - expected, player.m_21205_().m_41613_());

        // Sneaking with an empty hand makes the interaction sit the dodo rather than feed it.
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        player.setShiftKeyDown(true);
        player.m_36157_(dodo, InteractionHand.MAIN_HAND);
        game.tick(1);
        assertTrue(dodo.m_21827_() && dodo.m_5803_(), "sitting at night, it sleeps");
        game.level.setDayTime(1000);
        game.tick(1);
        assertFalse(dodo.m_5803_());
    }

    @Test
    void hitDodoStrikesBackAndDropsItsFeathers() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        DodoEntity dodo = dodo(game.level, 1.5, 0.5);
        game.tick(1);
        player.m_5706_(dodo);
        game.tick(1);
        assertSame(player, dodo.m_5448_());
        assertEquals(18.0F, player.m_21223_(), "a dodo's peck takes 2");
        AnimationController<?> attack = controller(Launch.seen(game, dodo), "attackController");
        assertEquals("[attack2]", names(attack), "the client's dodo pecks too");
        // The peck clip must survive nine ticks and stop on the tenth, which is half a second at
        // twenty ticks per second.
        game.tick(9);
        assertEquals(AnimationController.State.RUNNING, attack.getAnimationState(), "the clip plays its half second uncut");
        game.tick(1);
        assertEquals(AnimationController.State.STOPPED, attack.getAnimationState());
        // Waits for the next peck, after which the played list must show attack2 and then attack3.
        while (player.m_21223_() == 18.0F) {
            game.tick(1);
        }
        assertEquals("[attack2(PLAY_ONCE), attack3(PLAY_ONCE)]", attack.getPlayedAnimations().toString(),
                "one clip per peck, the next in turn");

        // Leaves at most 1 health, so the next hit surely kills.
        while (dodo.m_21223_() > 1.0F) {
            player.m_5706_(dodo);
        }
        // With seed 3 the feather count is 2 + nextInt(4), so between 2 and 5; the assertion below
        // recomputes it from a fresh seed-3 source.
        dodo.m_217043_().m_188584_(3L);
        player.m_5706_(dodo);
        assertFalse(dodo.m_6084_());
        List<ItemEntity> feathers = game.level.m_45976_(ItemEntity.class, dodo.m_20191_().m_82400_(2))
                .stream().filter(e -> e.m_32055_().m_150930_(Items.f_42402_)).toList();
        assertEquals(1, feathers.size());
        assertEquals(2 + RandomSource.create(3L).m_188503_(4), feathers.get(0).m_32055_().m_41613_());
        assertEquals(dodo.m_20186_(), feathers.get(0).m_20186_(), 1.0E-6, "dropped where the dodo fell");
    }

    @Test
    void clientDodoAnimatesSleepSitAndWalk() {
        StandInGame game = Launch.game();
        DodoEntity dodo = dodo(game.level, 0.5, 3.5);
        game.level.setDayTime(14000);
        game.tick(1);
        AnimationController<?> main = controller(Launch.seen(game, dodo), "controller");
        assertEquals("[sleeping]", names(main));
        game.level.setDayTime(1000);
        // Sitting is set on the server dodo; the client queues the sit transition and then the
        // sitting loop, and one tick later only the loop remains.
        dodo.m_21839_(true);
        game.tick(1);
        assertEquals("[sit, sitting]", names(main));
        game.tick(1);
        assertEquals("[sitting]", names(main));
        dodo.m_21839_(false);
        dodo.m_20334_(0.2, 0, 0);
        game.tick(1);
        assertEquals("[walk]", names(main));
    }

    static AnimationController<?> controller(DodoEntity dodo, String name) {
        return dodo.getAnimatableInstanceCache().getManagerForId(dodo.m_19879_()).getAnimationControllers().get(name);
    }

    /**
     * Joins the current animation's stage names into a list string such as "[sit, sitting]", so a
     * whole queue is compared at once.
     */
    static String names(AnimationController<?> controller) {
        return controller.getCurrentRawAnimation().getAnimationStages().stream()
                .map(s -> s.animationName()).toList().toString();
    }
}

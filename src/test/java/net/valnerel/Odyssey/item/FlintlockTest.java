/*
 * Drives the flintlock through `Launch.use` and game ticks. `armed` puts a gun in the main hand
 * and one bullet and one unit of a second item into the inventory. `loaded` reads the gun's stored
 * loaded flag. The first test builds a closed stone channel with a button and a lever, loads by
 * holding use for 20 ticks, fires, and follows the bullet until it is removed. The second test
 * covers letting go early, having no bullet, and a bullet bouncing off a cow.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.custom.RubberBulletEntity;
import net.valnerel.Odyssey.item.custom.FlintlockItem;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The flintlock loads a rubber bullet with gunpowder and fires it; the bullet bounces, presses and drops. */
class FlintlockTest {
    private static ItemStack armed(ServerPlayer player) {
        ItemStack gun = new ItemStack(ModItems.FLINTLOCK.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, gun);
        // Exactly one bullet and one unit of the second item are given, so a count of 0 after
        // loading shows that one of each was consumed.
        player.m_150109_().m_36054_(new ItemStack(ModItems.RUBBER_BULLET.get()));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42403_));
        return gun;
    }

    private static boolean loaded(ItemStack gun) {
        // The flag lives on the gun's own tag under `FlintlockItem.TAG_LOADED`, so it belongs to
        // this stack rather than to the player.
        return gun.m_41784_().m_128471_(FlintlockItem.TAG_LOADED);
    }

    @Test
    void loadedFlintlockFiresABulletThatBouncesPressesAndDropsAsRubber() {
        StandInGame game = Launch.game();
        ServerLevel level = game.level;
        // A channel along z: floor, end walls, a button on the far wall and a lever behind the player.
        for (int z = -4; z <= 6; z++) {
            level.m_46597_(new BlockPos(0, 63, z), Blocks.f_50069_.m_49966_());
        }
        // The walls stand at z 6 and z -5, nine blocks high from y 63 to 71, and the bullet
        // bounces between them along z.
        for (int y = 63; y < 72; y++) {
            level.m_46597_(new BlockPos(0, y, 6), Blocks.f_50069_.m_49966_());
            level.m_46597_(new BlockPos(0, y, -5), Blocks.f_50069_.m_49966_());
        }
        // The button sits at z 5, against the far wall at z 6.
        BlockPos button = new BlockPos(0, 65, 5);
        level.m_46597_(button, Blocks.f_50251_.m_49966_());
        // The lever is built here from default properties instead of being taken from the block
        // registry, and only its powered property is checked later.
        Block lever = new LeverBlock(BlockBehaviour.Properties.m_284310_());
        // The lever sits at z -4, against the near wall at z -5, behind the player.
        BlockPos leverPos = new BlockPos(0, 64, -4);
        level.m_46597_(leverPos, lever.m_49966_());

        ItemStack gun = armed(game.player);
        Launch.use(game.player);
        // 20 ticks of holding use is the full loading time, since the second test shows that 19
        // ticks loads nothing.
        game.tick(20);
        assertTrue(loaded(gun));
        assertEquals(0, game.player.m_150109_().m_18947_(ModItems.RUBBER_BULLET.get()));
        assertEquals(0, game.player.m_150109_().m_18947_(Items.f_42403_));

        // The 10 extra ticks come before the second use, which is the one that fires.
        game.tick(10);
        Launch.use(game.player);
        assertFalse(loaded(gun));
        // One shot costs exactly one point of durability.
        assertEquals(1, gun.getDamageValue());
        RubberBulletEntity bullet = (RubberBulletEntity) level.entities().stream()
                .filter(e -> e instanceof RubberBulletEntity).findFirst().orElseThrow();
        // Within 5 ticks of the shot the bullet must have reached and pressed the button at z 5.
        game.tick(5);
        assertTrue(level.m_8055_(button).m_61143_(BlockStateProperties.f_61448_));
        // 10 more ticks let the bullet bounce back along the channel to the lever at z -4.
        game.tick(10);
        assertTrue(level.m_8055_(leverPos).m_61143_(BlockStateProperties.f_61448_));
        // The 200-tick cap ends the loop if the bullet is never removed, so the test fails on the
        // assertions instead of hanging.
        for (int i = 0; i < 200 && !bullet.m_213877_(); i++) {
            game.tick(1);
        }
        // By the time the bullet is removed it must have counted exactly 8 bounces.
        assertEquals(8, bullet.getBounces());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity item
                && item.m_32055_().m_150930_(ModItems.RUBBER_BULLET.get())));
    }

    @Test
    void loadingCountsDownAndNeedsBothAmmoAndBulletsBounceOffMobs() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        ItemStack gun = armed(player);

        // Let go one tick early: nothing is loaded and no ammo is used.
        Launch.use(player);
        // Releasing after 19 ticks is one tick short of the 20 needed, so loading must not finish.
        game.tick(19);
        player.releaseUsingItem();
        assertFalse(loaded(gun));
        // The single bullet is still there, which shows nothing was consumed on the early release.
        assertEquals(1, player.m_150109_().m_18947_(ModItems.RUBBER_BULLET.get()));

        // Gunpowder alone does not start charging.
        player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ModItems.RUBBER_BULLET.get())).forEach(s -> s.m_41764_(0));
        Launch.use(player);
        // With no bullet, use must not even start, which is stricter than starting and then
        // failing to load.
        assertFalse(player.isUsingItem());

        // A bullet meeting a mob bounces off it, slower.
        Cow cow = new Cow(EntityType.f_20557_, game.level);
        // The cow gets a block to stand on at z 4, under its spot at z 4.5.
        game.level.m_46597_(new BlockPos(0, 63, 4), Blocks.f_50069_.m_49966_());
        cow.m_6034_(0.5, 64, 4.5);
        game.level.m_7967_(cow);
        RubberBulletEntity bullet = new RubberBulletEntity(game.level, player);
        // The bullet is given a speed of 1.2 along +z, towards the cow.
        bullet.m_20334_(0, 0, 1.2);
        game.level.m_7967_(bullet);
        game.tick(4);
        assertEquals(1, bullet.getBounces());
        // After one bounce the speed must be below 1.2 × 0.86 = 1.032, so the bounce slows the
        // bullet.
        assertTrue(bullet.m_20184_().m_82553_() < 1.2 * 0.86);
    }
}

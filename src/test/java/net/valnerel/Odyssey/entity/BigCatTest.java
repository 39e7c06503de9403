/*
 * Three tests run a big cat through player interactions. The first tames, dyes, saddles, rides and
 * jumps it, then strikes it with lightning. The second predicts the taming roll from a shared seed
 * and checks the entity events and dye use. The third breeds two tamed cats and feeds the baby.
 * The cat helper puts a block under each spawn spot, and the use helper makes the player interact
 * while holding a given item or nothing.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The big cat tamed, dyed, saddled, ridden (its full jump slams), bred and struck by lightning as the player does it. */
class BigCatTest {
    static BigCatEntity cat(ServerLevel level, double x, double z) {
        // The block goes at the floor of x and z at y 63, so a cat spawned at y 64 stands on it.
        level.m_46597_(new BlockPos((int) Math.floor(x), 63, (int) Math.floor(z)), Blocks.f_50069_.m_49966_());
        BigCatEntity cat = ModEntities.BIG_CAT.get().m_20615_(level);
        cat.m_6034_(x, 64, z);
        level.m_7967_(cat);
        return cat;
    }

    static void use(ServerPlayer player, Item item, BigCatEntity cat) {
        // A null item means an empty hand, used for sitting and mounting.
        player.setItemSlot(EquipmentSlot.MAINHAND, item == null ? ItemStack.f_41583_ : new ItemStack(item));
        player.m_36157_(cat, InteractionHand.MAIN_HAND);
    }

    @Test
    void tamedCatIsDyedSaddledRiddenAndStruckByLightning() {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        BigCatEntity cat = cat(game.level, 3.5, 0.5);
        // Taming is random, so feeding repeats until the cat is tamed, up to 50 times.
        for (int i = 0; i < 50 && !cat.m_21824_(); i++) {
            use(player, Items.f_42526_, cat);
        }
        assertTrue(cat.m_21830_(player) && cat.m_21827_(), "tamed, it sits");
        // A sneaking click with an empty hand stands the sitting cat up.
        player.setShiftKeyDown(true);
        use(player, null, cat);
        player.setShiftKeyDown(false);
        assertFalse(cat.m_21827_());

        // The two items after the dye switch the glowing collar on and then off again.
        use(player, Items.f_42494_, cat);
        assertEquals(DyeColor.BLUE, cat.getCollarColor());
        use(player, Items.f_151056_, cat);
        assertTrue(cat.hasGlowingCollar());
        use(player, Items.f_42532_, cat);
        assertFalse(cat.hasGlowingCollar());
        use(player, Items.f_42450_, cat);
        assertTrue(cat.m_6254_());
        assertTrue(player.m_21205_().m_41619_(), "the saddle is used up");

        use(player, null, cat);
        assertSame(cat, player.m_20202_());
        game.tick(2);
        // The second cat stands 1.5 blocks from the ridden one, close enough to be hit by the
        // slam.
        BigCatEntity near = cat(game.level, 5.0, 0.5);
        // A jump of power 90 is a full jump, and its landing from more than 3 blocks hurts the
        // nearby cat.
        player.startRidingJump(90);
        game.tick(40);
        assertTrue(near.m_21223_() < near.m_21233_(), "a full jump falls over 3 blocks: the landing slams");
        double z = cat.m_20189_();
        player.f_20902_ = 1.0F;
        player.startRidingJump(45);
        game.tick(1);
        // After one tick, a power 45 jump has lifted the cat from 64 to 64.7.
        assertEquals(64.7, cat.m_20186_(), 1.0E-4, "power 45 jumps 0.7 high");
        assertTrue(cat.m_20189_() > z + 0.3, "it leaps forward, where the rider faces");

        LightningBolt bolt = new LightningBolt(LightningBolt.TYPE, game.level);
        bolt.m_6034_(cat.m_20185_(), 64, cat.m_20189_());
        game.level.m_7967_(bolt);
        game.tick(1);
        assertTrue(cat.isSkeletonVariant());
        assertTrue(player.m_8960_().m_135996_(game.server.m_129889_()
                .m_136041_(new ResourceLocation("odyssey_cnm", "fens"))).m_8193_(), "the owner gets fens");
    }

    @Test
    void fishTamesOnARollOfZeroInThree() {
        StandInGame game = Launch.game();
        BigCatEntity cat = cat(game.level, 3.5, 0.5);
        // The cat's random and a local random both start from seed 42. Counting local draws of
        // nextInt(3) until a 0 gives the feed on which taming succeeds, assuming each feed makes
        // one such draw.
        cat.m_217043_().m_188584_(42L);
        RandomSource rolls = RandomSource.create(42L);
        int expected = 1;
        while (rolls.m_188503_(3) != 0) {
            expected++;
        }
        int fed = 0;
        while (!cat.m_21824_() && fed < 50) {
            use(game.player, Items.f_42526_, cat);
            fed++;
        }
        assertEquals(expected, fed);
        // Every feed raises one entity event: the last one is 7 and each earlier one is 6.
        assertEquals(fed, game.level.entityEvents().size());
        assertEquals(7, game.level.entityEvents().get(fed - 1).event());
        assertEquals(fed - 1, game.level.entityEvents().stream().filter(e -> e.event() == 6).count());

        // The first black dye changes the collar. The second finds black already worn, so that dye
        // stays in the hand.
        use(game.player, Items.f_42498_, cat);
        use(game.player, Items.f_42498_, cat);
        assertEquals(DyeColor.BLACK, cat.getCollarColor());
        assertFalse(game.player.m_21205_().m_41619_(), "a dye of the colour already worn is not used");
    }

    @Test
    void fedTameCatsBreedAndTheirBabyGrows() {
        StandInGame game = Launch.game();
        BigCatEntity mother = cat(game.level, 3.5, 0.5);
        BigCatEntity father = cat(game.level, 5.5, 0.5);
        mother.m_21828_(game.player);
        father.m_21828_(game.player);
        use(game.player, Items.f_42527_, mother);
        use(game.player, Items.f_42527_, father);
        // One tick after both tamed parents are fed, a baby appears within 8 blocks of the mother.
        game.tick(1);
        BigCatEntity baby = game.level.m_45976_(BigCatEntity.class, mother.m_20191_().m_82400_(8))
                .stream().filter(BigCatEntity::m_6162_).findFirst().orElseThrow();
        assertTrue(baby.m_21824_() && baby.m_21830_(game.player), "the baby belongs to the owner");
        // An age above 5900 marks the parent's wait before breeding again.
        assertTrue(mother.m_146764_() > 5900, "the parents wait to breed again");

        int age = baby.m_146764_();
        use(game.player, Items.f_42527_, baby);
        // The division -age / 20 is done in ints before the float multiply. For example, an age of
        // −24000 gives 1200 * 0.1 = 120, then 120 * 20 = 2400, so the age becomes −21600.
        assertEquals(age + (int) (-age / 20 * 0.1F) * 20, baby.m_146764_(), "fish grows it by a tenth");
        use(game.player, Items.f_42450_, baby);
        assertFalse(baby.m_6254_(), "a baby takes no saddle");
    }
}

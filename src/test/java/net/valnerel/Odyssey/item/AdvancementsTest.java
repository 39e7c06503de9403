/*
 * Checks three odyssey_cnm advancements through one player: picking up a dropped core, holding a
 * renamed big cat spawn egg for twenty ticks, and lightning striking a big cat, which only counts
 * if that cat is tamed. done() looks the advancement up on the server and reads the player's
 * progress for it.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.BigCatEntity;
import net.valnerel.Odyssey.entity.ModEntities;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The resonance core, Sans egg and lightning advancements are awarded to the player. */
class AdvancementsTest {
    private static boolean done(StandInGame game, String path) {
        return game.player.m_8960_().m_135996_(game.server.m_129889_().m_136041_(
                new ResourceLocation("odyssey_cnm", path))).m_8193_();
    }

    /**
     * Spawns the cat at (3.5, 64, 3.5), tamed to the test player if asked, puts a lightning bolt
     * on the same spot and ticks once so the strike lands.
     */
    private static BigCatEntity struckCat(StandInGame game, boolean tamed) {
        BigCatEntity cat = new BigCatEntity(ModEntities.BIG_CAT.get(), game.level);
        cat.m_6034_(3.5, 64, 3.5);
        if (tamed) {
            cat.m_21828_(game.player);
        }
        game.level.m_7967_(cat);
        LightningBolt bolt = new LightningBolt(LightningBolt.TYPE, game.level);
        bolt.m_6034_(3.5, 64, 3.5);
        game.level.m_7967_(bolt);
        game.tick(1);
        return cat;
    }

    @Test
    void pickingUpACoreNamingAnEggSansAndLightningOnATamedCatAwardAdvancements() {
        StandInGame game = Launch.game();
        assertFalse(done(game, "resonance_core"));
        // The core is dropped at (0.5, 64, 0.5), and one tick is enough for the player to collect
        // it and earn the advancement.
        game.level.m_7967_(new ItemEntity(game.level, 0.5, 64, 0.5, new ItemStack(ModItems.RESONANCE_CORE.get())));
        game.tick(1);
        assertTrue(done(game, "resonance_core"));

        ItemStack egg = new ItemStack(ModSpawnEggs.BIG_CAT_SPAWN_EGG.get()).m_41714_(net.minecraft.network.chat.Component.m_237113_("Sans"));
        game.player.m_150109_().m_36054_(egg);
        game.tick(20);
        assertTrue(done(game, "mortadella"));
        // Besides the advancement, the held egg gets a CustomModelData of 1, and the player's last
        // message is the mortadella_2 key.
        assertEquals(1, game.player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ModSpawnEggs.BIG_CAT_SPAWN_EGG.get()))
                .findFirst().orElseThrow().m_41783_().m_128451_("CustomModelData"));
        assertEquals("chat.odyssey_cnm.advancement.mortadella_2",
                game.player.messages().get(game.player.messages().size() - 1).getString());

        // An untamed cat turns skeleton but earns its striker nothing; the owner of a tamed one gets fens.
        assertTrue(struckCat(game, false).isSkeletonVariant());
        assertFalse(done(game, "fens"));
        assertTrue(struckCat(game, true).isSkeletonVariant());
        assertTrue(done(game, "fens"));
    }
}

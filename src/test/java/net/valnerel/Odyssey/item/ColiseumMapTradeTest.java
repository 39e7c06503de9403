/*
 * Checks the map trade that a villager of one profession gains at level 4. `offers` builds a
 * villager at a fixed spot with the given profession and level, adds it to the level and returns
 * its offer list. The test first checks that level 3 has no offers. It then requires the first
 * level-4 offer to cost 13 of one item plus a second item, to allow a single use, and to yield a
 * named map of the nether whose first decoration sits exactly on the map's centre.
 */
package net.valnerel.Odyssey.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A level 4 cartographer offers a map to the nearest coliseum in the Nether. */
class ColiseumMapTradeTest {
    private static List<MerchantOffer> offers(StandInGame game, VillagerProfession profession, int level) {
        Villager villager = new Villager(Villager.TYPE, game.level);
        // The villager stands at the block centre, x 0.5 and z 5.5, at height 64.
        villager.m_6034_(0.5, 64, 5.5);
        villager.setProfession(profession, level);
        // The villager is added to the level before its offers are read, so the offers are taken
        // from a villager that is in the world.
        game.level.m_7967_(villager);
        return villager.getOffers();
    }

    @Test
    void cartographerSellsAColiseumMap() {
        StandInGame game = Launch.game();
        // Both calls use the same profession, so the only difference between this empty list and
        // the next call's non-empty one is the level, 3 against 4.
        assertTrue(offers(game, VillagerProfession.f_35588_, 3).isEmpty());

        MerchantOffer offer = offers(game, VillagerProfession.f_35588_, 4).get(0);
        // The first cost must be the expected item and must have a count of exactly 13, not merely
        // at least 13.
        assertTrue(offer.getCostA().m_150930_(Items.f_42616_) && offer.getCostA().m_41613_() == 13);
        assertTrue(offer.getCostB().m_150930_(Items.f_42522_));
        // A max use count of 1 means the map can be bought once before the offer runs out.
        assertEquals(1, offer.getMaxUses());
        ItemStack map = offer.getResult();
        // The name comes back as the raw translation key, so the test compares keys rather than
        // translated text.
        assertEquals("filled_map.odyssey_cnm.coliseum", map.m_41786_().getString());
        CompoundTag tag = map.m_41783_();
        assertEquals("minecraft:the_nether", tag.m_128461_("dimension"));
        // Type 10 asks for a list of compound tags, and the test reads only the list's first
        // entry.
        CompoundTag mark = tag.m_128437_("Decorations", 10).m_128728_(0);
        // The marker's x and z are stored as doubles and are cast to int, and each must equal the
        // map's integer centre, so the marked spot is the middle of the map.
        assertEquals(tag.m_128451_("xCenter"), (int) mark.m_128459_("x"));
        assertEquals(tag.m_128451_("zCenter"), (int) mark.m_128459_("z"));
        assertEquals("+", mark.m_128461_("id"));
    }
}

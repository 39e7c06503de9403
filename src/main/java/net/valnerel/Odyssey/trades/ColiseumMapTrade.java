/*
 * Adds a tier-4 trade for villagers of one profession that sells a map leading to the nearest
 * odyssey_cnm:coliseum structure in the level the code calls nether. The listing is a lambda, so
 * the structure search, map creation and marking run each time a villager rolls the trade, not
 * when the event fires. A failed step returns null and gives no offer. That covers a client level,
 * a missing nether level, an unregistered structure and no structure within range. The trader's
 * own coordinates are used as the search origin in that level.
 */
package net.valnerel.Odyssey.trades;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ColiseumMapTrade {

    /**
     * Built from the structure registry key and the coliseum id, then looked up in the nether
     * level's registry each time the trade is made.
     */
    private static final ResourceKey<Structure> COLISEUM_KEY =
            ResourceKey.m_135785_(
                    Registries.f_256944_,
                    new ResourceLocation("odyssey_cnm", "coliseum")
            );

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Every other profession is left untouched.
        if (event.getType() != VillagerProfession.f_35588_) return;

        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // Appends to the list kept under key 4, so the new listing sits beside that tier's
        // existing listings rather than replacing them.
        trades.get(4).add((trader, random) -> {
            Level level = trader.m_9236_();

            if (!(level instanceof ServerLevel serverLevel)) return null;

            // The search always runs in this level, not in the trader's own.
            ServerLevel nether =
                    serverLevel.m_7654_().m_129880_(Level.f_46429_);

            if (nether == null) return null;

            Registry<Structure> structureRegistry =
                    nether.m_9598_().m_175515_(Registries.f_256944_);

            Optional<Holder.Reference<Structure>> structureHolder =
                    structureRegistry.m_203636_(COLISEUM_KEY);

            if (structureHolder.isEmpty()) return null;


            HolderSet.Direct<Structure> holderSet =
                    HolderSet.m_205809_(structureHolder.get());

            // Gives the position and holder of the closest match within 100 chunks of the origin,
            // or null.
            Pair<BlockPos, Holder<Structure>> result =
                    nether.m_7726_()
                            .m_8481_()
                            .m_223037_(
                                    nether,
                                    holderSet,
                                    trader.m_20183_(),
                                    100,   // search radius in chunks
                                    false  // whether to skip known structures
                            );

            if (result == null) return null;


            // Centres the map on the structure's x and z, with scale byte 2; the y coordinate is
            // not used here.
            ItemStack map = MapItem.m_42886_(
                    nether,
                    result.getFirst().m_123341_(),
                    result.getFirst().m_123343_(),
                    (byte) 2,
                    true,
                    true
            );

            MapItem.m_42850_(nether, map);

            // Marks the structure position with a red X under the id "+".
            MapItemSavedData.m_77925_(
                    map,
                    result.getFirst(),
                    "+",
                    MapDecoration.Type.RED_X
            );

            map.m_41714_(
                    Component.m_237115_("filled_map.odyssey_cnm.coliseum")
            );

            ItemStack payment1 =
                    new ItemStack(Items.f_42616_, 13);

            ItemStack payment2 =
                    new ItemStack(Items.f_42522_);

            // Max uses of 1 lets the villager sell this map once before it is out of stock. The
            // two payment stacks are the price.
            return new MerchantOffer(
                    payment1,
                    payment2,
                    map,
                    1,  // max uses
                    5,  // villager xp
                    0.2F // price multiplier
            );
        });
    }
}

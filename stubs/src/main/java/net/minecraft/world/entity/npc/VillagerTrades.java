package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's VillagerTrades: the kinds of offers villagers make. */
public class VillagerTrades {
    /** Each profession's listings by trade level (1 to 5), as loadTrades leaves them. */
    public static final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> TRADES = new HashMap<>();

    /**
     * Loads the trades as the host does when a server starts: each profession gets empty lists for
     * levels 1 to 5 (the stand-in has no vanilla trades) and VillagerTradesEvent is posted for it.
     */
    public static void loadTrades() {
        for (VillagerProfession profession : List.of(VillagerProfession.f_35588_)) {
            Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                trades.put(level, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            TRADES.put(profession, trades);
        }
    }

    /** Makes one offer for a trader, or null when it has none to make. */
    @FunctionalInterface
    public interface ItemListing {
        @Nullable
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}

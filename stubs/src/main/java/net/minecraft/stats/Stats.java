package net.minecraft.stats;

import net.minecraft.world.item.Item;

/** Stand-in for the host's Stats: vanilla statistic kinds. */
public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>("f_12982_");

    private Stats() {
    }
}

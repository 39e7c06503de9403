package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's ItemCooldowns: ticks left before a player may use an item again. */
public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** Whether the item is still cooling down. */
    public boolean m_41519_(Item item) {
        return cooldowns.getOrDefault(item, 0) > 0;
    }

    /** Starts a cooldown of the given ticks for the item. */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    /** Counts every cooldown down by one tick (the player's tick calls this). */
    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}

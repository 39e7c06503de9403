package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's Potions: the potion kinds the mod names, found again by their id. */
public class Potions {
    private static final Map<String, Potion> BY_NAME = new HashMap<>();

    /** No potion: what a stack without a "Potion" tag holds. */
    public static final Potion EMPTY = register("minecraft:empty");
    /** Water, as in a water bottle. */
    public static final Potion f_43599_ = register("minecraft:water");

    private static Potion register(String name) {
        Potion potion = new Potion(name);
        BY_NAME.put(name, potion);
        return potion;
    }

    /** The potion with that id, or EMPTY when unknown. */
    public static Potion byName(String name) {
        return BY_NAME.getOrDefault(name, EMPTY);
    }
}

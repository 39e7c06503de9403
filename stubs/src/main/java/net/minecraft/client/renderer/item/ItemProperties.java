package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for the host's ItemProperties: model properties registered per item and name. */
public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    private ItemProperties() {
    }

    public static ClampedItemPropertyFunction register(Item item, ResourceLocation name,
                                                       ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
        return property;
    }

    /** The property registered for the item under that name, or null. */
    public static ClampedItemPropertyFunction getProperty(Item item, ResourceLocation name) {
        Map<ResourceLocation, ClampedItemPropertyFunction> forItem = PROPERTIES.get(item);
        return forItem == null ? null : forItem.get(name);
    }

    /** The items that have properties, with the property names, for the launcher's listing. */
    public static Map<Item, java.util.Set<ResourceLocation>> properties() {
        Map<Item, java.util.Set<ResourceLocation>> names = new java.util.LinkedHashMap<>();
        PROPERTIES.forEach((item, byName) -> names.put(item, byName.keySet()));
        return names;
    }
}

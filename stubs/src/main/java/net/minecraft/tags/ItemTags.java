package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for the host's ItemTags: item tags. */
public final class ItemTags {
    private static final ResourceKey<Registry<Item>> ITEM_REGISTRY =
            ResourceKey.ofRegistry(new ResourceLocation("minecraft", "item"));

    private ItemTags() {
    }

    /** The item tag with this id. */
    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.m_203882_(ITEM_REGISTRY, location);
    }
}

package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host's IForgeRegistry: a registry of one kind of game object, mapping ids to
 * values both ways, in registration order.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getRegistryName();

    /** Throws if the id is already taken. */
    void register(ResourceLocation key, V value);

    boolean containsKey(ResourceLocation key);

    /** Null when nothing is registered under the id. */
    V getValue(ResourceLocation key);

    /** Null when the value is not registered here. */
    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}

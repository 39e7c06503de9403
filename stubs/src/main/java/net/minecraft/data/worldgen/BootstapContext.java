package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the host's BootstapContext: what one registry's bootstrap registers its entries
 * with, and looks other registries' entries up through.
 */
public class BootstapContext<T> {
    private final RegistryAccess.Simple registries;
    private final MappedRegistry<T> registry;

    public BootstapContext(RegistryAccess.Simple registries, MappedRegistry<T> registry) {
        this.registries = registries;
        this.registry = registry;
    }

    /** Registers the value under the key. */
    public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
        return registry.register(key, value);
    }

    /** Looks up entries of another registry (those its bootstrap registered before). */
    public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> key) {
        return registries.registry(key);
    }
}

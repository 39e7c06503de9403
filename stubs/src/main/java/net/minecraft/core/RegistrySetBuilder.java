package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the host's RegistrySetBuilder: records each data registry's bootstrap, in order,
 * so the host can later build a world's data registries from them.
 */
public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    /** Records the bootstrap filling the registry. */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /** The registries recorded, in order. */
    public List<ResourceKey<? extends Registry<?>>> registries() {
        List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
        entries.forEach(entry -> keys.add(entry.key));
        return keys;
    }

    /** Runs each bootstrap in order, registering its entries into the registries given. */
    public void buildInto(RegistryAccess.Simple registries) {
        entries.forEach(entry -> entry.run(registries));
    }

    /** Stand-in for the host's RegistrySetBuilder.RegistryBootstrap: fills one registry. */
    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        void run(RegistryAccess.Simple registries) {
            MappedRegistry<T> registry = registries.registry(key);
            bootstrap.run(new BootstapContext<>(registries, registry));
        }
    }
}

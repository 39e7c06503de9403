package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host's RegistryAccess: the registries a level or server can look into. */
public interface RegistryAccess {
    /** The registry under the key; throws when there is none. */
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /** Stand-in for the host's registry access: registries kept by key, made empty on first use. */
    class Simple implements RegistryAccess {
        private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new LinkedHashMap<>();

        /** The registry under the key, made empty when first asked for. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <E> MappedRegistry<E> registry(ResourceKey<? extends Registry<? extends E>> key) {
            return (MappedRegistry<E>) registries.computeIfAbsent(key, k -> new MappedRegistry((ResourceKey) k));
        }

        @Override
        public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            return registry(key);
        }
    }
}

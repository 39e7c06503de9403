package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

/** Stand-in for the host's Registry: values registered under keys. */
public interface Registry<T> extends HolderGetter<T> {
    /** The key of this registry. */
    ResourceKey<? extends Registry<T>> key();

    /** The holder under the key, if registered. */
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    @Override
    default Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return m_203636_(key);
    }
}

package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

/** Stand-in for the host's HolderGetter: looks up registered values by key. */
public interface HolderGetter<T> {
    /** The holder under the key, if registered. */
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    /** The holder under the key; throws when nothing is registered under it. */
    default Holder.Reference<T> m_255043_(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }
}

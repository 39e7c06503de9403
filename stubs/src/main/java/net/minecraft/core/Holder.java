package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

/** Stand-in for the host's Holder: a value, with the registry key it is held under when it has one. */
public interface Holder<T> {
    /** The value. */
    T m_203334_();

    /** The key the value is registered under, if any. */
    Optional<ResourceKey<T>> m_203543_();

    /** Stand-in for the host's Holder.Reference: a value held under a registry key. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        /** The key. */
        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}

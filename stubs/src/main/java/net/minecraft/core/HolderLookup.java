package net.minecraft.core;

/** Stand-in for the host's HolderLookup: lookups of registered values. */
public interface HolderLookup {

    /** Stand-in for the host's HolderLookup.Provider: the lookups of a set of registries. */
    interface Provider {
    }
}

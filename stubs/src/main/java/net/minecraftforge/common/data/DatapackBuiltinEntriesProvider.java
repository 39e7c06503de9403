package net.minecraftforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/**
 * Stand-in for the host's DatapackBuiltinEntriesProvider: hands the data registries built by a
 * RegistrySetBuilder, for the given mod ids, to the host.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = Set.copyOf(modIds);
    }

    /** The builder whose bootstraps fill the registries. */
    public RegistrySetBuilder builder() {
        return builder;
    }

    public Set<String> modIds() {
        return modIds;
    }

    @Override
    public String getName() {
        return "Registries";
    }
}

package net.minecraftforge.data.event;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the host's GatherDataEvent: posted on the mod bus so that mods add their data
 * providers to the generator; the stand-in host reads those providers back.
 */
public class GatherDataEvent extends Event {
    private final DataGenerator generator = new DataGenerator(Path.of("generated"));
    private final CompletableFuture<HolderLookup.Provider> lookupProvider =
            CompletableFuture.completedFuture(new HolderLookup.Provider() { });

    public DataGenerator getGenerator() {
        return generator;
    }

    /** Whether server data is gathered (always, in the stand-in). */
    public boolean includeServer() {
        return true;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }
}

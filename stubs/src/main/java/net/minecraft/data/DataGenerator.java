package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's DataGenerator: keeps the providers added to it; nothing is written. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    /** Where generated data would go. */
    public PackOutput m_253030_() {
        return packOutput;
    }

    /** Adds the provider when run is true; returns it. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    /** The providers added, in order. */
    public List<DataProvider> providers() {
        return List.copyOf(providers);
    }
}

package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Stand-in for the host's BiomeGenerationSettings: the features a biome generates. */
public class BiomeGenerationSettings {
    private final List<Holder<PlacedFeature>> features;

    private BiomeGenerationSettings(List<Holder<PlacedFeature>> features) {
        this.features = features;
    }

    public List<Holder<PlacedFeature>> features() {
        return features;
    }

    /** Stand-in for the host's BiomeGenerationSettings.PlainBuilder. */
    public static class PlainBuilder {

        /** The settings built from what was added (nothing is added through this stand-in). */
        public BiomeGenerationSettings m_255380_() {
            return new BiomeGenerationSettings(List.of());
        }
    }
}

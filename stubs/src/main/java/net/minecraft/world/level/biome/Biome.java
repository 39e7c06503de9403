/*
 * Keeps a biome's precipitation flag, temperature, downfall and three settings objects, which are
 * set only through the builder's chained setters and its build method.
 */
package net.minecraft.world.level.biome;

/** Stand-in for the host's Biome: a biome's climate, looks, mob spawns and features. */
public class Biome {
    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeSpecialEffects specialEffects;
    private final MobSpawnSettings mobSettings;
    private final BiomeGenerationSettings generationSettings;

    private Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
                  MobSpawnSettings mobSettings, BiomeGenerationSettings generationSettings) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.specialEffects = specialEffects;
        this.mobSettings = mobSettings;
        this.generationSettings = generationSettings;
    }

    /** The biome's base temperature. */
    public float m_47554_() {
        return temperature;
    }

    public boolean hasPrecipitation() {
        return hasPrecipitation;
    }

    public float downfall() {
        return downfall;
    }

    public BiomeSpecialEffects specialEffects() {
        return specialEffects;
    }

    public MobSpawnSettings mobSettings() {
        return mobSettings;
    }

    public BiomeGenerationSettings generationSettings() {
        return generationSettings;
    }

    /** Stand-in for the host's Biome.BiomeBuilder. */
    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private float temperature;
        private float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        /** Whether rain or snow falls. */
        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        /** The base temperature. */
        public BiomeBuilder m_47609_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        /** The downfall. */
        public BiomeBuilder m_47611_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        /** The colours, sounds and particles. */
        public BiomeBuilder m_47603_(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        /** The mob spawns. */
        public BiomeBuilder m_47605_(MobSpawnSettings mobSettings) {
            this.mobSettings = mobSettings;
            return this;
        }

        /** The generation features. */
        public BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        /** The biome built from what was given. */
        public Biome m_47592_() {
            // This stub builds with no check: a temperature or downfall never given comes out as
            // 0, and unset settings come out as null. The real builder throws
            // IllegalStateException when a required part is missing.
            return new Biome(hasPrecipitation, temperature, downfall, specialEffects, mobSettings, generationSettings);
        }
    }
}

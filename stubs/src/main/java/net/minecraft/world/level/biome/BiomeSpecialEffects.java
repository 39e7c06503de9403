/*
 * Keeps six colours plus mood, music and particle settings, all copied in one step from a Builder
 * whose chained setters each fill one field.
 */
package net.minecraft.world.level.biome;

import net.minecraft.sounds.Music;

/** Stand-in for the host's BiomeSpecialEffects: a biome's colours, mood, music and particles. */
public class BiomeSpecialEffects {
    private final int fogColor;
    private final int waterColor;
    private final int waterFogColor;
    private final int skyColor;
    private final int foliageColor;
    private final int grassColor;
    private final AmbientMoodSettings moodSound;
    private final Music backgroundMusic;
    private final AmbientParticleSettings ambientParticle;

    private BiomeSpecialEffects(Builder b) {
        this.fogColor = b.fogColor;
        this.waterColor = b.waterColor;
        this.waterFogColor = b.waterFogColor;
        this.skyColor = b.skyColor;
        this.foliageColor = b.foliageColor;
        this.grassColor = b.grassColor;
        this.moodSound = b.moodSound;
        this.backgroundMusic = b.backgroundMusic;
        this.ambientParticle = b.ambientParticle;
    }

    public int fogColor() {
        return fogColor;
    }

    public int waterColor() {
        return waterColor;
    }

    public int waterFogColor() {
        return waterFogColor;
    }

    public int skyColor() {
        return skyColor;
    }

    public int foliageColor() {
        return foliageColor;
    }

    public int grassColor() {
        return grassColor;
    }

    public AmbientMoodSettings moodSound() {
        return moodSound;
    }

    public Music backgroundMusic() {
        return backgroundMusic;
    }

    public AmbientParticleSettings ambientParticle() {
        return ambientParticle;
    }

    /** Stand-in for the host's BiomeSpecialEffects.Builder. */
    public static class Builder {
        private int fogColor;
        private int waterColor;
        private int waterFogColor;
        private int skyColor;
        private int foliageColor;
        private int grassColor;
        private AmbientMoodSettings moodSound;
        private Music backgroundMusic;
        private AmbientParticleSettings ambientParticle;

        public Builder m_48019_(int color) {
            this.fogColor = color;
            return this;
        }

        public Builder m_48034_(int color) {
            this.waterColor = color;
            return this;
        }

        public Builder m_48037_(int color) {
            this.waterFogColor = color;
            return this;
        }

        public Builder m_48040_(int color) {
            this.skyColor = color;
            return this;
        }

        public Builder m_48043_(int color) {
            this.foliageColor = color;
            return this;
        }

        public Builder m_48045_(int color) {
            this.grassColor = color;
            return this;
        }

        public Builder m_48027_(AmbientMoodSettings moodSound) {
            this.moodSound = moodSound;
            return this;
        }

        public Builder m_48021_(Music music) {
            this.backgroundMusic = music;
            return this;
        }

        public Builder m_48029_(AmbientParticleSettings particle) {
            this.ambientParticle = particle;
            return this;
        }

        /** The effects built from what was given. */
        public BiomeSpecialEffects m_48018_() {
            // Nothing is checked in this stub: unset colours stay 0 and an unset mood, music or
            // particle stays null. The real builder throws IllegalStateException when the fog,
            // water, water fog or sky colour is missing.
            return new BiomeSpecialEffects(this);
        }
    }
}

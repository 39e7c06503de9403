/*
 * Builds a Biome from three parts: creature spawn entries, empty generation settings, and special
 * effects. The sky color in the effects is derived from the same 0.7 temperature the biome sets.
 * calculateSkyColor scales and clamps that temperature before turning it into the sky color int.
 */
package net.valnerel.Odyssey.biomes;

import net.minecraft.sounds.Musics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class YbrialForestBiome {

    public static Biome createYbrialForest() {
        // Each entry below gives weight, then minimum and maximum group size. The weights 10, 8,
        // 12 and 10 total 40, so the first type gets 10/40 = 25% of creature picks, always in
        // groups of 4.
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();

        // Add mob spawns
        spawnBuilder.m_48376_(net.minecraft.world.entity.MobCategory.CREATURE,
                new net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData(
                        EntityType.f_20510_, 10, 4, 4));
        spawnBuilder.m_48376_(net.minecraft.world.entity.MobCategory.CREATURE,
                new net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData(
                        EntityType.f_20557_, 8, 4, 4));
        spawnBuilder.m_48376_(net.minecraft.world.entity.MobCategory.CREATURE,
                new net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData(
                        EntityType.f_20520_, 12, 4, 4));
        spawnBuilder.m_48376_(net.minecraft.world.entity.MobCategory.CREATURE,
                new net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData(
                        EntityType.f_20555_, 10, 4, 4));

        // Nothing is added to this builder, so the generation settings it builds are empty.
        BiomeGenerationSettings.PlainBuilder biomeBuilder = new BiomeGenerationSettings.PlainBuilder();

        // calculateSkyColor is passed its own 0.7 literal rather than the temperature value, so a
        // change to the temperature needs the same change there to keep the two matched.
        return new Biome.BiomeBuilder()
                .m_264558_(true)
                .m_47609_(0.7f)           // Temperature
                .m_47611_(0.8f)           // Downfall
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48034_(1719644)
                        .m_48037_(859950)
                        .m_48019_(4865382)
                        .m_48040_(calculateSkyColor(0.7f))  // Matches temperature
                        .m_48045_(2968109)
                        .m_48043_(2968109)
                        .m_48027_(AmbientMoodSettings.f_47387_)
                        .m_48021_(Musics.m_263184_(net.minecraft.sounds.SoundEvents.f_283788_))
                        .m_48029_(new AmbientParticleSettings(net.minecraft.core.particles.ParticleTypes.f_123809_, 0.001F))  // Floating particles
                        .m_48018_())
                .m_47605_(spawnBuilder.m_48381_())
                .m_47601_(biomeBuilder.m_255380_())
                .m_47592_();
    }

    // Helper method to calculate sky color based on temperature
    protected static int calculateSkyColor(float pTemperature) {
        // Dividing by 3 and then clamping means temperatures between -3.0 and 3.0 give distinct
        // skies.
        float scaledTemperature = pTemperature / 3.0F;
        // Temperatures above 3.0 all give the same sky: for example, 6.0 scales to 2.0 and clamps
        // to 1.0.
        scaledTemperature = Mth.m_14036_(scaledTemperature, -1.0F, 1.0F);
        // For 0.7: scaledTemperature ≈ 0.2333, giving arguments ≈ 0.6106, 0.5233 and 1.0.
        return Mth.m_14169_(0.62222224F - scaledTemperature * 0.05F, 0.5F + scaledTemperature * 0.1F, 1.0F);
    }
}

package net.minecraft.world.level.biome;

import net.minecraft.core.particles.ParticleOptions;

/** Stand-in for the host's AmbientParticleSettings: a particle floating in a biome's air. */
public record AmbientParticleSettings(ParticleOptions options, float probability) {
}

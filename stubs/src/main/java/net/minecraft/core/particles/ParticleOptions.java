package net.minecraft.core.particles;

/** Stand-in for the host's ParticleOptions: what a spawned particle is. */
public interface ParticleOptions {
    /** The particle type. */
    ParticleType<?> getType();
}

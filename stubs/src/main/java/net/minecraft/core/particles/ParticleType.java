package net.minecraft.core.particles;

/** Stand-in for the host's ParticleType: a kind of particle, registered by id. */
public class ParticleType<T extends ParticleOptions> {
    /** @param overrideLimiter whether the particle ignores the client's particle limit (not used here) */
    public ParticleType(boolean overrideLimiter) {
    }
}

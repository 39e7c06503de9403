package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

/** Stand-in for the host's ParticleProvider: makes the particle of one type. */
public interface ParticleProvider<T extends ParticleOptions> {

    Particle m_6966_(T options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed,
                     double zSpeed);
}

/*
 * Registers one simple particle type, rubber_drip, in a deferred registry under the odyssey_cnm
 * namespace.
 */
package net.valnerel.Odyssey.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "odyssey_cnm");

    /**
     * The false argument leaves the particle subject to the client's normal particle limit.
     */
    public static final RegistryObject<SimpleParticleType> RUBBER_DRIP =
            PARTICLE_TYPES.register("rubber_drip", () -> new SimpleParticleType(false));
}

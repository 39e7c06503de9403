/*
 * Holds a biome DeferredRegister for the odyssey_cnm namespace and the key
 * odyssey_cnm:ybrial_forest, which names a biome in the biome registry.
 */
package net.valnerel.Odyssey.biomes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.DeferredRegister;

public class ModBiomes {
    public static final DeferredRegister<Biome> BIOMES =
            DeferredRegister.create(Registries.f_256952_, "odyssey_cnm");

    // Create the ResourceKey for our biome
    public static final ResourceKey<Biome> YBRIAL_FOREST = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("odyssey_cnm", "ybrial_forest")
    );
}

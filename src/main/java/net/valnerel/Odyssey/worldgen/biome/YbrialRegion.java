/*
 * Adds one overworld region to TerraBlender that maps a single climate box to the Ybrial Forest
 * biome key. The name and weight given to the constructor pass unchanged to the Region base.
 * TerraBlender calls addBiomes to collect the region's climate-to-biome pairs through the mapper.
 */
package net.valnerel.Odyssey.worldgen.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.valnerel.Odyssey.biomes.ModBiomes;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class YbrialRegion extends Region {

    public YbrialRegion(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    /**
     * One mapper call registers one point, and the registry argument is not read. Humidity is the
     * only band set off centre, at 0.4 to 0.6. Depth is a single value of 0.
     */
    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<net.minecraft.world.level.biome.Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // Add Ybrial Forest at a single climate point
        mapper.accept(
                Pair.of(
                        Climate.m_186798_(
                                Climate.Parameter.m_186822_(-0.1F, 0.1F),    // temperature
                                Climate.Parameter.m_186822_(0.4F, 0.6F),     // humidity
                                Climate.Parameter.m_186822_(-0.08F, 0.08F),  // continentalness
                                Climate.Parameter.m_186822_(-0.1F, 0.1F),    // erosion
                                Climate.Parameter.m_186820_(0.0F),           // depth
                                Climate.Parameter.m_186822_(-0.2F, 0.2F),    // weirdness
                                0.0F                                          // offset
                        ),
                        ModBiomes.YBRIAL_FOREST
                )
        );
    }
}

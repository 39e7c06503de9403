package net.valnerel.Odyssey.worldgen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.biomes.ModBiomes;
import net.valnerel.Odyssey.biomes.YbrialForestBiome;

/**
 * Hands the mod's configured features, placed features and the ybrial forest biome to the host's
 * data generation. The host builds a world's data registries from BUILDER, in its order.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Configured features come first, because the placed features look them up by key.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
            .m_254916_(Registries.f_256952_, ModWorldGenProvider::bootstrapBiomes);

    public ModWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Only entries in the mod's own namespace are written.
        super(output, registries, BUILDER, Set.of("odyssey_cnm"));
    }

    // Registers the biome under the same key the TerraBlender region and the surface rules use.
    private static void bootstrapBiomes(BootstapContext<Biome> context) {
        context.m_255272_(ModBiomes.YBRIAL_FOREST, YbrialForestBiome.createYbrialForest());
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new ModWorldGenProvider(generator.m_253030_(), event.getLookupProvider()));
    }
}

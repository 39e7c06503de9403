/*
 * Checks the temperature-based variant chosen when an entity joins a level. A helper swaps the
 * level's biome for one built with a given temperature, and cows and a big cat are spawned in it.
 * Their texture is read from the client renderer or the variant helper. The second test probes the
 * registry's cut-offs directly and saves and reloads a cow across a biome change.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.variants.AdvancedTemperatureVariantRegistry;
import net.valnerel.Odyssey.entity.variants.AdvancedVariantHelper;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Cows and big cats take the variant of the biome's temperature when they join a world. */
class TemperatureVariantTest {
    /**
     * Each call builds a new biome holder keyed by the temperature, e.g. test:t0.8, and sets it on
     * the level, so later spawns see it.
     */
    static void biome(ServerLevel level, float temperature) {
        level.setBiome(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_,
                new ResourceLocation("test", "t" + temperature)), new Biome.BiomeBuilder().m_47609_(temperature).m_47592_()));
    }

    static Cow cow(StandInGame game, float temperature) {
        biome(game.level, temperature);
        Cow cow = EntityType.f_20557_.m_20615_(game.level);
        game.level.m_7967_(cow);
        return cow;
    }

    @Test
    void cowAndBigCatTakeTheirBiomesVariantAndTheClientsCowItsTexture() {
        StandInGame game = Launch.game();
        Cow cold = cow(game, 0.0F);
        Cow temperate = cow(game, 0.8F);
        game.tick(1);
        assertEquals(new ResourceLocation("odyssey_cnm", "textures/entity/vanilla/cow_cold.png"), texture(game, cold));
        assertEquals(new ResourceLocation("minecraft", "textures/entity/cow/cow.png"), texture(game, temperate));

        biome(game.level, 2.0F);
        BigCatEntity cat = ModEntities.BIG_CAT.get().m_20615_(game.level);
        game.level.m_7967_(cat);
        assertEquals(new ResourceLocation("odyssey_cnm", "textures/entity/big_cat_hot.png"), AdvancedVariantHelper.getTexture(cat));
    }

    @Test
    void variantCutsBelow03AndAbove09AndSurvivesAReload() {
        StandInGame game = Launch.game();
        EntityType<Cow> type = EntityType.f_20557_;
        // The cut-offs: 0.29 is cold (0), 0.3 and 0.9 are both temperate (1), and 0.91 is hot (2),
        // so the temperate range includes both ends.
        assertEquals(0, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.29F));
        assertEquals(1, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.3F));
        assertEquals(1, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.9F));
        assertEquals(2, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.91F));
        assertEquals(1, AdvancedTemperatureVariantRegistry.getVariantForTemperature(ModEntities.DODO.get(), 2.0F),
                "a type without variants is temperate");

        Cow cow = cow(game, 0.0F);
        CompoundTag saved = cow.saveWithoutId(new CompoundTag());
        // The cow is saved in a 0.0 biome and loaded into a 2.0 one; keeping cold shows the
        // variant comes from the saved tag rather than being recomputed on join.
        biome(game.level, 2.0F);
        Cow loaded = type.m_20615_(game.level);
        loaded.load(saved);
        game.level.m_7967_(loaded);
        assertTrue(AdvancedVariantHelper.isColdVariant(loaded), "a loaded cow keeps its variant");
    }

    /**
     * Resolves the texture through the renderer that the client's dispatcher picks for the cow's
     * client copy.
     */
    static ResourceLocation texture(StandInGame game, Cow cow) {
        Cow seen = Launch.seen(game, cow);
        return game.client.m_91290_().getRenderer(seen).m_5478_(seen);
    }
}

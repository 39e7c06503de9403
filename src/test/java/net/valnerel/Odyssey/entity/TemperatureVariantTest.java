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

/** N5: cows and big cats take the variant of the biome's temperature when they join a world. */
class TemperatureVariantTest {
    static void biome(ServerLevel level, float temperature) {
        level.setBiome(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_,
                new ResourceLocation("test", "t" + temperature)), new Biome.BiomeBuilder().m_47609_(temperature).m_47592_()));
    }

    @Test
    void cowAndBigCatTakeTheirBiomesVariantAndTheCowItsTexture() {
        StandInGame game = Launch.game();
        biome(game.level, 0.0F);
        Cow cow = EntityType.f_20557_.m_20615_(game.level);
        game.level.m_7967_(cow);
        assertEquals(0, AdvancedVariantHelper.getVariant(cow));
        assertEquals(new ResourceLocation("odyssey_cnm", "textures/entity/vanilla/cow_cold.png"),
                game.client.m_91290_().getRenderer(cow).m_5478_(cow));

        biome(game.level, 2.0F);
        BigCatEntity cat = ModEntities.BIG_CAT.get().m_20615_(game.level);
        game.level.m_7967_(cat);
        assertEquals(new ResourceLocation("odyssey_cnm", "textures/entity/big_cat_hot.png"), AdvancedVariantHelper.getTexture(cat));
    }

    @Test
    void variantCutsBelow03AndAbove09AndSurvivesAReload() {
        StandInGame game = Launch.game();
        EntityType<Cow> type = EntityType.f_20557_;
        assertEquals(0, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.29F));
        assertEquals(1, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.3F));
        assertEquals(1, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.9F));
        assertEquals(2, AdvancedTemperatureVariantRegistry.getVariantForTemperature(type, 0.91F));
        assertEquals(1, AdvancedTemperatureVariantRegistry.getVariantForTemperature(ModEntities.DODO.get(), 2.0F),
                "a type without variants is temperate");

        biome(game.level, 0.0F);
        Cow cow = type.m_20615_(game.level);
        game.level.m_7967_(cow);
        CompoundTag saved = cow.saveWithoutId(new CompoundTag());
        biome(game.level, 2.0F);
        Cow loaded = type.m_20615_(game.level);
        loaded.load(saved);
        game.level.m_7967_(loaded);
        assertTrue(AdvancedVariantHelper.isColdVariant(loaded), "a loaded cow keeps its variant");
        assertEquals(new ResourceLocation("minecraft", "textures/entity/cow/cow.png"),
                game.client.m_91290_().getRenderer(cow).m_5478_(type.m_20615_(game.level)), "no variant: temperate");
    }
}

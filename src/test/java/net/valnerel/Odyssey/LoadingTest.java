/*
 * Checks that loading the mod fills its registries, writes its config files, opens its network
 * channels, finishes common and client setup, fills the creative tabs, and lets its mobs spawn.
 * The first two tests only read what Launch.mod() loaded, while the mob test needs a running level
 * from Launch.game(). The tests keep no state of their own; they read the static registries and
 * lists that loading filled.
 */
package net.valnerel.Odyssey;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.variants.AdvancedTemperatureVariantRegistry;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.menu.ModMenuTypes;
import net.valnerel.Odyssey.particle.ModParticles;
import org.junit.jupiter.api.Test;
import terrablender.api.RegionType;
import terrablender.api.Regions;

import static org.junit.jupiter.api.Assertions.*;

/** The mod loads, fills its registries and tabs, and its mobs can be spawned. */
class LoadingTest {
    @Test
    void loadFillsRegistriesAndRunsBothSetups() {
        StandInLauncher mod = Launch.mod();
        assertEquals(Odyssey.MOD_ID, mod.modId);
        // assertSame checks that the registry returns the very object the mod's holder holds, and
        // the next line checks that the block's item is the one registered under the same name.
        assertSame(ModBlocks.GENERATOR.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("odyssey_cnm", "generator")));
        assertSame(ModBlocks.GENERATOR.get().m_5456_(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("odyssey_cnm", "generator")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("odyssey_cnm", "dodo_spawn_egg")));
        assertNotNull(ModBlockEntities.RUBBER_SIGN.get());
        assertNotNull(ModMenuTypes.GENERATOR_MENU.get());
        // The file names are sorted before comparing, so registration order does not matter, but
        // exactly these two configs must exist.
        assertEquals(List.of("odyssey-config.toml", "odyssey_cnm-common.toml"),
                mod.configs.stream().map(c -> c.getFileName()).sorted().toList());
        // Registering the config is not enough; the file must also have been written under the
        // game directory's config folder.
        assertTrue(mod.gameDir.resolve("config/odyssey-config.toml").toFile().isFile());

        // Common setup: the channels, the temperature variants, the TerraBlender region.
        assertTrue(NetworkRegistry.channelNames().containsAll(List.of(
                new ResourceLocation("odyssey_cnm", "teleporter_network"), new ResourceLocation("odyssey_cnm", "teleporter_plus_network"))));
        // The variant registry must hold entries for the vanilla type f_20557_ after common setup.
        assertTrue(AdvancedTemperatureVariantRegistry.hasVariants(EntityType.f_20557_));
        assertTrue(Regions.get(RegionType.OVERWORLD).stream().anyMatch(r -> r.getName().equals(new ResourceLocation("odyssey_cnm", "ybrial_region"))));

        // Client setup: renderers from the queued work, screens, particle providers.
        assertTrue(EntityRenderers.types().containsAll(List.of(ModEntities.RESONANCE_CREEPER.get(), ModEntities.RUBBER_CHEST_BOAT.get(), EntityType.f_20557_)));
        assertTrue(BlockEntityRenderers.types().contains(ModBlockEntities.RUBBER_HANGING_SIGN.get()));
        assertTrue(MenuScreens.types().contains(ModMenuTypes.GENERATOR_MENU.get()));
        assertTrue(Minecraft.m_91087_().particleEngine().types().contains(ModParticles.RUBBER_DRIP.get()));
    }

    @Test
    void creativeTabsListTheModsItemsInOrder() {
        StandInLauncher mod = Launch.mod();
        // The full list is compared, so any added, dropped or reordered entry in the vanilla tab
        // f_256869_ fails.
        assertEquals(List.of(ModItems.IRON_MACE.get(), ModItems.YBRIAL_BOAT.get(), ModItems.YBRIAL_CHEST_BOAT.get(),
                        ModItems.RUBBER_BOAT.get(), ModItems.RUBBER_CHEST_BOAT.get(), ModItems.TELEPORTER.get(), ModItems.TELEPORTER_PLUS.get()),
                items(mod.tabContents.get(CreativeModeTabs.f_256869_)));
        // The mod's own tab is matched by its key's location; orElseThrow fails the test if that
        // tab is missing.
        List<Object> technologies = items(mod.tabContents.entrySet().stream()
                .filter(e -> e.getKey().m_135782_().equals(new ResourceLocation("odyssey_cnm", "technologies_tab")))
                .findFirst().orElseThrow().getValue());
        // The tutorial block's item has to come first in the tab.
        assertEquals(ModBlocks.JUAN_THE_TUTORIAL_BLOCK.get().m_5456_(), technologies.get(0));
        assertTrue(technologies.contains(ModItems.TELEPORTER_PLUS.get()));
    }

    @Test
    void modMobsHaveAttributesAndSpawn() {
        StandInGame game = Launch.game();
        for (EntityType<? extends LivingEntity> type : List.of(ModEntities.DODO.get(), ModEntities.ANGEL.get(),
                ModEntities.RESONANCE_CREEPER.get(), ModEntities.BIG_CAT.get())) {
            // Each mob is created in the test level, moved to 4, 64, 4 and added there.
            LivingEntity mob = type.m_20615_(game.level);
            mob.m_6034_(4, 64, 4);
            assertTrue(game.level.m_7967_(mob), type + " joins the world");
            // A positive health equal to the maximum shows the type received its attributes.
            assertTrue(mob.m_21223_() > 0 && mob.m_21223_() == mob.m_21233_(), type + " has its max health");
        }
        // Running five ticks lets errors in the mobs' per-tick code fail the test too.
        game.tick(5);
    }

    /**
     * Stacks become their items, so the comparison ignores counts and tags, and the cast to Object
     * lets one list hold items of different subtypes.
     */
    private static List<Object> items(List<ItemStack> stacks) {
        return stacks.stream().map(s -> (Object) s.m_41720_()).toList();
    }
}

/*
 * Boots the Forge mod whose id is MOD_ID. The constructor attaches every deferred registry holder
 * and the lifecycle listeners to the mod event bus. commonSetup then queues the work that needs
 * registered objects: strippable log pairs, the three networking registrations, the TerraBlender
 * region and the overworld surface rules. addCreative adds the mod's entries to vanilla creative
 * tabs one tab at a time. ClientModEvents wires renderers and boat model layers on the physical
 * client only, and entity attributes come from two listeners that must not overlap.
 */
package net.valnerel.Odyssey;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.valnerel.Odyssey.biomes.ModBiomes;
import net.valnerel.Odyssey.block.ModBlockSetTypes;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.block.ModWoodTypes;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;
import net.valnerel.Odyssey.client.handler.FlintlockArmPoseHandler;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.effect.ModEffects;
import net.valnerel.Odyssey.entity.BigCatEntity;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.custom.AngelEntity;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;
import net.valnerel.Odyssey.entity.painting.ModPaintings;
import net.valnerel.Odyssey.entity.variants.ModAdvancedTemperatureVariants;
import net.valnerel.Odyssey.entity.variants.TemperatureVariantNetworking;
import net.valnerel.Odyssey.item.ModCreativeModTabs;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.item.ModSpawnEggs;
import net.valnerel.Odyssey.menu.ModMenuTypes;
import net.valnerel.Odyssey.particle.ModParticles;
import net.valnerel.Odyssey.sound.ModSounds;
import net.valnerel.Odyssey.teleporter.TeleporterEvents;
import net.valnerel.Odyssey.teleporter.network.TeleporterNetworking;
import net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking;
import net.valnerel.Odyssey.util.WoodSetHelper;
import net.valnerel.Odyssey.worldgen.ModFeatures;
import net.valnerel.Odyssey.worldgen.ModStructures;
import net.valnerel.Odyssey.worldgen.ModSurfaceRules;
import net.valnerel.Odyssey.worldgen.biome.YbrialRegion;

import org.slf4j.Logger;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

@Mod(Odyssey.MOD_ID)
public class Odyssey {
    public static final String MOD_ID = "odyssey_cnm";

    /**
     * Static so the instance listeners and the static nested subscriber classes log through the
     * same logger.
     */
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * FML calls this while it constructs the mod, before any registry event fires. Every
     * DeferredRegister must therefore be attached here: one attached after the registry events
     * have passed would never create its entries.
     */
    public Odyssey(FMLJavaModLoadingContext context) {

        // This is the per-mod bus that carries registry and lifecycle events. It is kept apart
        // from MinecraftForge.EVENT_BUS, the game bus used by register(this) below.
        final IEventBus modEventBus = context.getModEventBus();

        // The block set types and wood types are initialised before any deferred register is
        // attached, so they already exist when the registry events later build the blocks.
        ModBlockSetTypes.init();
        ModWoodTypes.init();
        // Each call only attaches a listener; entries are created when Forge fires RegisterEvent
        // per registry type, so the order of these lines does not decide creation order.
        ModCreativeModTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        // These holders expose their DeferredRegister fields directly, so register is called on
        // the field instead of through a wrapper method.
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModSpawnEggs.register(modEventBus);
        ModEffects.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.PARTICLE_TYPES.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        // Only registers the biome objects; placing them in the overworld is done by the
        // TerraBlender region queued in commonSetup.
        ModBiomes.BIOMES.register(modEventBus);

        // Features, structure types and structure piece types each have their own deferred
        // register and must all be attached here for worldgen data to resolve them.
        ModFeatures.FEATURES.register(modEventBus);
        ModStructures.STRUCTURE_TYPES.register(modEventBus);
        ModStructures.STRUCTURE_PIECE_TYPES.register(modEventBus);

        // Painting variants follow the same deferred-register pattern as the holders above.
        ModPaintings.register(modEventBus);

        // addListener takes the event type from the method parameter, so the private commonSetup
        // needs no @SubscribeEvent annotation.
        modEventBus.addListener(this::commonSetup);
        // A static method reference on the mod bus: TeleporterEvents registers its capability
        // types when the capability registration event fires.
        modEventBus.addListener(TeleporterEvents::registerCapabilities);
        // Dodo attributes come through this listener, while Angel, resonance creeper and big cat
        // attributes come from ModEventBusEvents. Both receive the same event, so each entity type must be
        // put in exactly one of them.
        modEventBus.addListener(this::entityAttributeCreation);

        // Subscribes this instance to the game bus. Only instance methods marked @SubscribeEvent
        // are picked up, which here is onServerStarting, so the unannotated listeners are not
        // bound a second time.
        MinecraftForge.EVENT_BUS.register(this);
        // Called each time a creative tab's contents are built, which can happen more than once in
        // a session.
        modEventBus.addListener(this::addCreative);

        // Config.SPEC is loaded as the COMMON config type, so one file applies on both client and
        // server; OdysseyConfig then performs its own registration.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        OdysseyConfig.register();
    }

    /**
     * Runs on both physical sides after all registries are filled, so the RegistryObject get calls
     * below resolve.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup listeners can run in parallel across mods. enqueueWork defers the block to
        // the main thread, where changing shared vanilla tables such as the strippable map is not
        // raced by other mods.
        event.enqueueWork(() -> {
            // Four pairs, log to stripped log and wood to stripped wood, for each of the two wood
            // kinds. A block left out here cannot be stripped with an axe.
            WoodSetHelper.addStrippable(ModBlocks.YBRIAL_LOG.get(), ModBlocks.STRIPPED_YBRIAL_LOG.get());
            WoodSetHelper.addStrippable(ModBlocks.YBRIAL_WOOD.get(), ModBlocks.STRIPPED_YBRIAL_WOOD.get());
            WoodSetHelper.addStrippable(ModBlocks.RUBBER_LOG.get(), ModBlocks.STRIPPED_RUBBER_LOG.get());
            WoodSetHelper.addStrippable(ModBlocks.RUBBER_WOOD.get(), ModBlocks.STRIPPED_RUBBER_WOOD.get());
            // The teleporter, teleporter-plus and temperature-variant networking is registered in
            // common setup so client and server set up the same message definitions.
            TeleporterNetworking.register();
            TeleporterPlusNetworking.register();
            TemperatureVariantNetworking.register();
            ModAdvancedTemperatureVariants.register();

                    // The region is named odyssey_cnm:ybrial_region and gets 1 as its second
                    // constructor argument; TerraBlender takes it into overworld biome placement
                    // from here on.
                    Regions.register(new YbrialRegion(new ResourceLocation(MOD_ID, "ybrial_region"), 1));
                    // The rules are keyed by MOD_ID, the same namespace as the region above, so
                    // TerraBlender attaches them to this mod's regions in the overworld.
                    SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, MOD_ID, ModSurfaceRules.makeRules());

                });

                // enqueueWork only schedules the block above, so this message is logged before
                // that work runs.
                LOGGER.info("Odyssey CNM - Common Setup");

            }

            /**
             * Each event carries one tab key, so at most one of these separate if blocks matches
             * on a call. The order of accept calls inside a block is the order the entries appear
             * in that tab.
             */
            private void addCreative(BuildCreativeModeTabContentsEvent event) {
                // The key is compared with == against the vanilla tab keys, so only an event for
                // that exact key adds these eight entries.
                if (event.getTabKey() == CreativeModeTabs.f_257028_) {
                    event.accept(ModBlocks.GENERATOR);
                    event.accept(ModItems.DATA_KEY);
                    event.accept(ModBlocks.JUAN_THE_TUTORIAL_BLOCK);
                    event.accept(ModBlocks.COMPRESSOR);
                    event.accept(ModItems.BOX);
                    event.accept(ModItems.TELEPORTER);
                    event.accept(ModItems.TELEPORTER_PLUS);
                    event.accept(ModBlocks.ELECTRIC_LIGHT);
                }
                // TELEPORTER and TELEPORTER_PLUS were also added to the previous tab, so they
                // appear in both; the four boat entries cover chest and plain boats for each wood
                // kind.
                if (event.getTabKey() == CreativeModeTabs.f_256869_) {
                    event.accept(ModItems.IRON_MACE);
                    event.accept(ModItems.TELEPORTER);
                    event.accept(ModItems.TELEPORTER_PLUS);
                    event.accept(ModItems.YBRIAL_BOAT);
                    event.accept(ModItems.YBRIAL_CHEST_BOAT);
                    event.accept(ModItems.RUBBER_BOAT);
                    event.accept(ModItems.RUBBER_CHEST_BOAT);
                }
                if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                    // FLINTLOCK is the only entry in this block; its handle, charger and canon
                    // parts go to the next tab.
                    event.accept(ModItems.FLINTLOCK);
                }
                if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                    // BOX also appears in the first tab block. The flintlock parts and
                    // RUBBER_BULLET are listed next to the other materials.
                    event.accept(ModItems.REINFORCED_IRON_SHEET);
                    event.accept(ModItems.BOX);
                    event.accept(ModItems.CITRINE_SHARD);
                    event.accept(ModItems.CITRINE_SHARDS);
                    event.accept(ModItems.UMBRELLA_SAP);
                    event.accept(ModItems.RUBBER_BULLET);
                    event.accept(ModItems.RESONANCE_CORE);
                    event.accept(ModItems.FLINTLOCK_HANDLE);
                    event.accept(ModItems.FLINTLOCK_CHARGER);
                    event.accept(ModItems.FLINTLOCK_CANON);
                }
                if (event.getTabKey() == CreativeModeTabs.f_256731_) {
                    // Only the big cat and dodo spawn eggs are listed; no egg for the angel or the
                    // resonance creeper is added to this tab.
                    event.accept(ModSpawnEggs.BIG_CAT_SPAWN_EGG);
                    event.accept(ModSpawnEggs.DODO_SPAWN_EGG);
                }

                if (event.getTabKey() == CreativeModeTabs.f_256776_) {
                    // The citrine growth stages run from block to cluster, followed by the tree
                    // logs, leaves and saplings and the dodo egg.
                    event.accept(ModBlocks.CITRINE_BLOCK);
                    event.accept(ModBlocks.BUDDING_CITRINE);
                    event.accept(ModBlocks.SMALL_CITRINE_BUD);
                    event.accept(ModBlocks.MEDIUM_CITRINE_BUD);
                    event.accept(ModBlocks.LARGE_CITRINE_BUD);
                    event.accept(ModBlocks.CITRINE_CLUSTER);
                    event.accept(ModBlocks.YBRIAL_LOG);
                    event.accept(ModBlocks.YBRIAL_HEART);
                    event.accept(ModBlocks.YBRIAL_LEAVES);
                    event.accept(ModBlocks.YBRIAL_SAPLING);
                    event.accept(ModBlocks.RUBBER_LOG);
                    event.accept(ModBlocks.RUBBER_LEAVES);
                    event.accept(ModBlocks.RUBBER_SAPLING);
                    event.accept(ModBlocks.UMBRELLA_CAP);
                    event.accept(ModBlocks.UMBRELLA_MUSHROOM_STEM);
                    event.accept(ModBlocks.UMBRELLA_SAPLING);
                    event.accept(ModBlocks.DODO_EGG);
                    event.accept(ModBlocks.RUBBER_BLOCK);
                }
                if (event.getTabKey() == CreativeModeTabs.f_256725_) {
                    // Sixteen colours, each as bricks, stairs, slab and wall in that fixed order,
                    // give 64 entries; the block below repeats the same 64 in the same order for a
                    // second tab.
                    event.accept(ModBlocks.WHITE_BRICKS);
                    event.accept(ModBlocks.WHITE_BRICK_STAIRS);
                    event.accept(ModBlocks.WHITE_BRICK_SLAB);
                    event.accept(ModBlocks.WHITE_BRICK_WALL);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICKS);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICK_STAIRS);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICK_SLAB);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICK_WALL);
                    event.accept(ModBlocks.GRAY_BRICKS);
                    event.accept(ModBlocks.GRAY_BRICK_STAIRS);
                    event.accept(ModBlocks.GRAY_BRICK_SLAB);
                    event.accept(ModBlocks.GRAY_BRICK_WALL);
                    event.accept(ModBlocks.BLACK_BRICKS);
                    event.accept(ModBlocks.BLACK_BRICK_STAIRS);
                    event.accept(ModBlocks.BLACK_BRICK_SLAB);
                    event.accept(ModBlocks.BLACK_BRICK_WALL);
                    event.accept(ModBlocks.BROWN_BRICKS);
                    event.accept(ModBlocks.BROWN_BRICK_STAIRS);
                    event.accept(ModBlocks.BROWN_BRICK_SLAB);
                    event.accept(ModBlocks.BROWN_BRICK_WALL);
                    event.accept(ModBlocks.RED_BRICKS);
                    event.accept(ModBlocks.RED_BRICK_STAIRS);
                    event.accept(ModBlocks.RED_BRICK_SLAB);
                    event.accept(ModBlocks.RED_BRICK_WALL);
                    event.accept(ModBlocks.ORANGE_BRICKS);
                    event.accept(ModBlocks.ORANGE_BRICK_STAIRS);
                    event.accept(ModBlocks.ORANGE_BRICK_SLAB);
                    event.accept(ModBlocks.ORANGE_BRICK_WALL);
                    event.accept(ModBlocks.YELLOW_BRICKS);
                    event.accept(ModBlocks.YELLOW_BRICK_STAIRS);
                    event.accept(ModBlocks.YELLOW_BRICK_SLAB);
                    event.accept(ModBlocks.YELLOW_BRICK_WALL);
                    event.accept(ModBlocks.LIME_BRICKS);
                    event.accept(ModBlocks.LIME_BRICK_STAIRS);
                    event.accept(ModBlocks.LIME_BRICK_SLAB);
                    event.accept(ModBlocks.LIME_BRICK_WALL);
                    event.accept(ModBlocks.GREEN_BRICKS);
                    event.accept(ModBlocks.GREEN_BRICK_STAIRS);
                    event.accept(ModBlocks.GREEN_BRICK_SLAB);
                    event.accept(ModBlocks.GREEN_BRICK_WALL);
                    event.accept(ModBlocks.CYAN_BRICKS);
                    event.accept(ModBlocks.CYAN_BRICK_STAIRS);
                    event.accept(ModBlocks.CYAN_BRICK_SLAB);
                    event.accept(ModBlocks.CYAN_BRICK_WALL);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICKS);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICK_STAIRS);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICK_SLAB);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICK_WALL);
                    event.accept(ModBlocks.BLUE_BRICKS);
                    event.accept(ModBlocks.BLUE_BRICK_STAIRS);
                    event.accept(ModBlocks.BLUE_BRICK_SLAB);
                    event.accept(ModBlocks.BLUE_BRICK_WALL);
                    event.accept(ModBlocks.PURPLE_BRICKS);
                    event.accept(ModBlocks.PURPLE_BRICK_STAIRS);
                    event.accept(ModBlocks.PURPLE_BRICK_SLAB);
                    event.accept(ModBlocks.PURPLE_BRICK_WALL);
                    event.accept(ModBlocks.MAGENTA_BRICKS);
                    event.accept(ModBlocks.MAGENTA_BRICK_STAIRS);
                    event.accept(ModBlocks.MAGENTA_BRICK_SLAB);
                    event.accept(ModBlocks.MAGENTA_BRICK_WALL);
                    event.accept(ModBlocks.PINK_BRICKS);
                    event.accept(ModBlocks.PINK_BRICK_STAIRS);
                    event.accept(ModBlocks.PINK_BRICK_SLAB);
                    event.accept(ModBlocks.PINK_BRICK_WALL);
                }
                if (event.getTabKey() == CreativeModeTabs.f_256788_) {
                    // This copy of the 64 brick entries must be kept in step with the block above
                    // by hand, because the two lists are separate.
                    event.accept(ModBlocks.WHITE_BRICKS);
                    event.accept(ModBlocks.WHITE_BRICK_STAIRS);
                    event.accept(ModBlocks.WHITE_BRICK_SLAB);
                    event.accept(ModBlocks.WHITE_BRICK_WALL);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICKS);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICK_STAIRS);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICK_SLAB);
                    event.accept(ModBlocks.LIGHT_GRAY_BRICK_WALL);
                    event.accept(ModBlocks.GRAY_BRICKS);
                    event.accept(ModBlocks.GRAY_BRICK_STAIRS);
                    event.accept(ModBlocks.GRAY_BRICK_SLAB);
                    event.accept(ModBlocks.GRAY_BRICK_WALL);
                    event.accept(ModBlocks.BLACK_BRICKS);
                    event.accept(ModBlocks.BLACK_BRICK_STAIRS);
                    event.accept(ModBlocks.BLACK_BRICK_SLAB);
                    event.accept(ModBlocks.BLACK_BRICK_WALL);
                    event.accept(ModBlocks.BROWN_BRICKS);
                    event.accept(ModBlocks.BROWN_BRICK_STAIRS);
                    event.accept(ModBlocks.BROWN_BRICK_SLAB);
                    event.accept(ModBlocks.BROWN_BRICK_WALL);
                    event.accept(ModBlocks.RED_BRICKS);
                    event.accept(ModBlocks.RED_BRICK_STAIRS);
                    event.accept(ModBlocks.RED_BRICK_SLAB);
                    event.accept(ModBlocks.RED_BRICK_WALL);
                    event.accept(ModBlocks.ORANGE_BRICKS);
                    event.accept(ModBlocks.ORANGE_BRICK_STAIRS);
                    event.accept(ModBlocks.ORANGE_BRICK_SLAB);
                    event.accept(ModBlocks.ORANGE_BRICK_WALL);
                    event.accept(ModBlocks.YELLOW_BRICKS);
                    event.accept(ModBlocks.YELLOW_BRICK_STAIRS);
                    event.accept(ModBlocks.YELLOW_BRICK_SLAB);
                    event.accept(ModBlocks.YELLOW_BRICK_WALL);
                    event.accept(ModBlocks.LIME_BRICKS);
                    event.accept(ModBlocks.LIME_BRICK_STAIRS);
                    event.accept(ModBlocks.LIME_BRICK_SLAB);
                    event.accept(ModBlocks.LIME_BRICK_WALL);
                    event.accept(ModBlocks.GREEN_BRICKS);
                    event.accept(ModBlocks.GREEN_BRICK_STAIRS);
                    event.accept(ModBlocks.GREEN_BRICK_SLAB);
                    event.accept(ModBlocks.GREEN_BRICK_WALL);
                    event.accept(ModBlocks.CYAN_BRICKS);
                    event.accept(ModBlocks.CYAN_BRICK_STAIRS);
                    event.accept(ModBlocks.CYAN_BRICK_SLAB);
                    event.accept(ModBlocks.CYAN_BRICK_WALL);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICKS);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICK_STAIRS);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICK_SLAB);
                    event.accept(ModBlocks.LIGHT_BLUE_BRICK_WALL);
                    event.accept(ModBlocks.BLUE_BRICKS);
                    event.accept(ModBlocks.BLUE_BRICK_STAIRS);
                    event.accept(ModBlocks.BLUE_BRICK_SLAB);
                    event.accept(ModBlocks.BLUE_BRICK_WALL);
                    event.accept(ModBlocks.PURPLE_BRICKS);
                    event.accept(ModBlocks.PURPLE_BRICK_STAIRS);
                    event.accept(ModBlocks.PURPLE_BRICK_SLAB);
                    event.accept(ModBlocks.PURPLE_BRICK_WALL);
                    event.accept(ModBlocks.MAGENTA_BRICKS);
                    event.accept(ModBlocks.MAGENTA_BRICK_STAIRS);
                    event.accept(ModBlocks.MAGENTA_BRICK_SLAB);
                    event.accept(ModBlocks.MAGENTA_BRICK_WALL);
                    event.accept(ModBlocks.PINK_BRICKS);
                    event.accept(ModBlocks.PINK_BRICK_STAIRS);
                    event.accept(ModBlocks.PINK_BRICK_SLAB);
                    event.accept(ModBlocks.PINK_BRICK_WALL);

                    // Ybrial items in creative tab
                    event.accept(ModBlocks.YBRIAL_LOG);
                    // Each wood kind is listed as log, wood, both stripped forms, planks, then
                    // stairs, slab, fence, fence gate, door, trapdoor, pressure plate and button:
                    // thirteen entries each. YBRIAL_HEART is not in this list and appears only in
                    // the earlier tab.
                    event.accept(ModBlocks.YBRIAL_WOOD);
                    event.accept(ModBlocks.STRIPPED_YBRIAL_LOG);
                    event.accept(ModBlocks.STRIPPED_YBRIAL_WOOD);
                    event.accept(ModBlocks.YBRIAL_PLANKS);
                    event.accept(ModBlocks.YBRIAL_STAIRS);
                    event.accept(ModBlocks.YBRIAL_SLAB);
                    event.accept(ModBlocks.YBRIAL_FENCE);
                    event.accept(ModBlocks.YBRIAL_FENCE_GATE);
                    event.accept(ModBlocks.YBRIAL_DOOR);
                    event.accept(ModBlocks.YBRIAL_TRAPDOOR);
                    event.accept(ModBlocks.YBRIAL_PRESSURE_PLATE);
                    event.accept(ModBlocks.YBRIAL_BUTTON);

                    // Rubber items in creative tab
                    event.accept(ModBlocks.RUBBER_LOG);
                    // The same thirteen-entry order as the Ybrial set, so the two wood kinds line
                    // up in the tab.
                    event.accept(ModBlocks.RUBBER_WOOD);
                    event.accept(ModBlocks.STRIPPED_RUBBER_LOG);
                    event.accept(ModBlocks.STRIPPED_RUBBER_WOOD);
                    event.accept(ModBlocks.RUBBER_PLANKS);
                    event.accept(ModBlocks.RUBBER_STAIRS);
                    event.accept(ModBlocks.RUBBER_SLAB);
                    event.accept(ModBlocks.RUBBER_FENCE);
                    event.accept(ModBlocks.RUBBER_FENCE_GATE);
                    event.accept(ModBlocks.RUBBER_DOOR);
                    event.accept(ModBlocks.RUBBER_TRAPDOOR);
                    event.accept(ModBlocks.RUBBER_PRESSURE_PLATE);
                    event.accept(ModBlocks.RUBBER_BUTTON);
                }
                if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                    // The signs come from ModItems, while their block entity renderers are bound
                    // in ClientModEvents; the extractor and resonance catalyst are listed after
                    // them.
                    event.accept(ModItems.YBRIAL_SIGN);
                    event.accept(ModItems.YBRIAL_HANGING_SIGN);
                    event.accept(ModItems.RUBBER_SIGN);
                    event.accept(ModItems.RUBBER_HANGING_SIGN);
                    event.accept(ModItems.EXTRACTOR);
                    event.accept(ModItems.RESONANCE_CATALYST);
                }
            }

    /**
     * Reached through register(this) on the game bus and fires on whichever side starts a server,
     * including the integrated one.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Odyssey CNM - Client Setup");
    }

    /**
     * Restricted to Dist.CLIENT, so this class and its renderer and Minecraft references load only
     * on a physical client. Its static methods are subscribed to the mod bus by the annotation,
     * not by the constructor.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterTextures(RegisterEvent event) {
        }
        
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Runs directly on the setup thread, before the queued work below.
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
            // Passing the class registers its static @SubscribeEvent methods on the game bus,
            // which client-side arm pose events use.
            MinecraftForge.EVENT_BUS.register(FlintlockArmPoseHandler.class);
            // Renderer registration changes shared render maps, so it runs on the main thread
            // through enqueueWork. Each RegistryObject get here is safe to resolve because client
            // setup follows the registry events.
            event.enqueueWork(() -> {
                // These init calls run again on the client main thread, inside the queued work.
                ModBlockSetTypes.init();
                ModWoodTypes.init();

                // Register custom cow renderer
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.minecraft.world.entity.EntityType.f_20557_, // COW entity type
                    net.valnerel.Odyssey.entity.renderer.CustomCowRenderer::new
                );
                
                // Register rubber bullet renderer
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.RUBBER_BULLET.get(),
                    net.valnerel.Odyssey.entity.renderer.RubberBulletRenderer::new
                );
                
                // Register resonance creeper renderer
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.RESONANCE_CREEPER.get(),
                    net.valnerel.Odyssey.entity.renderer.ResonanceCreeperRenderer::new
                );
                
                // Register resonance laser renderer
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.RESONANCE_LASER.get(),
                    net.valnerel.Odyssey.entity.renderer.ResonanceLaserRenderer::new
                );
                
                // Register custom Ybrial boat renderers
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.YBRIAL_BOAT.get(),
                    context -> new net.valnerel.Odyssey.entity.renderer.YbrialBoatRenderer(context, false)
                );

                // Same renderer class as the plain Ybrial boat; the boolean true selects the chest
                // form, and false was passed for the plain boat above.
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.YBRIAL_CHEST_BOAT.get(),
                    context -> new net.valnerel.Odyssey.entity.renderer.YbrialBoatRenderer(context, true)
                );

                // Register sign renderers
                net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(
                    net.valnerel.Odyssey.block.entity.ModBlockEntities.YBRIAL_SIGN.get(),
                    net.minecraft.client.renderer.blockentity.SignRenderer::new
                );

                // Ybrial signs reuse the vanilla sign and hanging sign renderers, whereas the
                // rubber signs below use their own renderer classes.
                net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(
                    net.valnerel.Odyssey.block.entity.ModBlockEntities.YBRIAL_HANGING_SIGN.get(),
                    net.minecraft.client.renderer.blockentity.HangingSignRenderer::new
                );
                
                // Register custom Rubber boat renderers
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.RUBBER_BOAT.get(),
                    context -> new net.valnerel.Odyssey.entity.renderer.RubberBoatRenderer(context, false)
                );

                // Mirrors the Ybrial pair: true gives the chest boat and false, above, the plain
                // boat.
                net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                    net.valnerel.Odyssey.entity.ModEntities.RUBBER_CHEST_BOAT.get(),
                    context -> new net.valnerel.Odyssey.entity.renderer.RubberBoatRenderer(context, true)
                );
                
                // Register Rubber sign renderers
                net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(
                    net.valnerel.Odyssey.block.entity.ModBlockEntities.RUBBER_SIGN.get(),
                    net.valnerel.Odyssey.client.renderer.RubberSignRenderer::new
                );

                // Each sign block entity type needs its own binding; a type without one would have
                // no renderer.
                net.minecraft.client.renderer.blockentity.BlockEntityRenderers.m_173590_(
                    net.valnerel.Odyssey.block.entity.ModBlockEntities.RUBBER_HANGING_SIGN.get(),
                    net.valnerel.Odyssey.client.renderer.RubberHangingSignRenderer::new
                );
                
                // Logged only after every binding in this queued block has run.
                LOGGER.info("Custom entity renderers registered!");
            });
        }
        
        /**
         * Fired on the client mod bus before models are baked. The layer locations held by the
         * boat renderers must be registered here, or no model definition exists for them when
         * those renderers build their models.
         */
        @SubscribeEvent
        public static void registerLayerDefinitions(net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions event) {
            // The Ybrial layers reuse the vanilla boat and chest boat model definitions, so only
            // the layer location differs between the two wood kinds.
            event.registerLayerDefinition(net.valnerel.Odyssey.entity.renderer.YbrialBoatRenderer.YBRIAL_BOAT_LAYER, net.minecraft.client.model.BoatModel::m_246613_);
            event.registerLayerDefinition(net.valnerel.Odyssey.entity.renderer.YbrialBoatRenderer.YBRIAL_CHEST_BOAT_LAYER, net.minecraft.client.model.ChestBoatModel::m_247175_);
            // The Rubber layers take the same two vanilla definitions, paired with their own layer
            // locations.
            event.registerLayerDefinition(net.valnerel.Odyssey.entity.renderer.RubberBoatRenderer.RUBBER_BOAT_LAYER, net.minecraft.client.model.BoatModel::m_246613_);
            event.registerLayerDefinition(net.valnerel.Odyssey.entity.renderer.RubberBoatRenderer.RUBBER_CHEST_BOAT_LAYER, net.minecraft.client.model.ChestBoatModel::m_247175_);
        }
    }

    /**
     * No Dist is given, so these attributes are registered on both physical sides, as entity
     * spawning needs on a dedicated server too.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {

        @SubscribeEvent
        public static void entityAttributeCreation(EntityAttributeCreationEvent event) {
            // Angel, resonance creeper and big cat get their attributes here. Putting one of these
            // types in the dodo listener as well would register it twice for the same event.
            event.put(ModEntities.ANGEL.get(), AngelEntity.createAttributes().m_22265_());
            event.put(ModEntities.RESONANCE_CREEPER.get(), ResonanceCreeperEntity.createAttributes().m_22265_());
            event.put(ModEntities.BIG_CAT.get(), BigCatEntity.createAttributes().m_22265_());
        }
    }

    /**
     * Bound with addListener in the constructor rather than annotated, so it is reached only
     * through that call.
     */
    private void entityAttributeCreation(EntityAttributeCreationEvent event) {
        // The chained call turns the builder from DodoEntity.createAttributes into the attribute
        // supplier that event.put takes; the other three entities use the same pattern.
        event.put(ModEntities.DODO.get(), DodoEntity.createAttributes().m_22265_());
    }
}

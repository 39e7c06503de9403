/*
 * Client-only subscriber on the mod event bus that connects the mod's client pieces to Forge's
 * registration events. It registers model layer definitions, then entity and block entity
 * renderers that build on those layers, then particle sprite providers. It also starts wood type
 * setup during client setup. Forge calls each handler when its event fires, so the class has no
 * state of its own.
 */
package net.valnerel.Odyssey.client;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.valnerel.Odyssey.block.ModWoodTypes;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;
import net.valnerel.Odyssey.client.particle.RubberDripParticle;
import net.valnerel.Odyssey.client.renderer.YbrialHeartBlockRenderer;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.client.AngelRenderer;
import net.valnerel.Odyssey.entity.model.BigCatBabyModel;
import net.valnerel.Odyssey.entity.model.BigCatModel;
import net.valnerel.Odyssey.entity.model.BoxModel;
import net.valnerel.Odyssey.entity.renderer.BigCatRenderer;
import net.valnerel.Odyssey.entity.renderer.BoxRenderer;
import net.valnerel.Odyssey.entity.renderer.DodoRenderer;
import net.valnerel.Odyssey.entity.renderer.YbrialBoatRenderer;
import net.valnerel.Odyssey.particle.ModParticles;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Each layer location is paired with the method that builds its mesh; a renderer that bakes a
     * layer with no registered definition here cannot find it.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(BoxModel.LAYER_LOCATION, BoxModel::createBodyLayer);
        event.registerLayerDefinition(BigCatModel.LAYER_LOCATION, BigCatModel::createBodyLayer);
        event.registerLayerDefinition(BigCatBabyModel.LAYER_LOCATION, BigCatBabyModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.BOX.get(), BoxRenderer::new);
        event.registerEntityRenderer(ModEntities.BIG_CAT.get(), BigCatRenderer::new);
        // The renderer ignores the provider context, because the GeckoLib renderer builds its own
        // model.
        event.registerBlockEntityRenderer(
                ModBlockEntities.YBRIAL_HEART_BE.get(),
                context -> new YbrialHeartBlockRenderer()
        );
        event.registerEntityRenderer(ModEntities.ANGEL.get(), AngelRenderer::new);
        event.registerEntityRenderer(ModEntities.DODO.get(), DodoRenderer::new);
    }

    /**
     * A second handler for the same layer event, which adds the boat and chest boat layers using
     * the vanilla boat meshes.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(YbrialBoatRenderer.YBRIAL_BOAT_LAYER, BoatModel::m_246613_);
        event.registerLayerDefinition(YbrialBoatRenderer.YBRIAL_CHEST_BOAT_LAYER, ChestBoatModel::m_247175_);
    }

    /**
     * Links the rubber drip particle type to a provider built from its sprite set, so the particle
     * can be spawned with its textures.
     */
    @SubscribeEvent
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticles.RUBBER_DRIP.get(), RubberDripParticle.Provider::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Queued to run on the main thread after the parallel setup phase, so ModWoodTypes.init
        // runs apart from other mods' setup.
        event.enqueueWork(() -> {
            ModWoodTypes.init();
        });
    }
}

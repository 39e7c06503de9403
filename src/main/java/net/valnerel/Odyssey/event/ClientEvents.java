/*
 * Client-only setup on the mod bus: it binds the compressor block entity type to
 * CompressorBlockEntityRenderer, and during client setup it registers CustomCowRenderer for entity
 * type f_20557_ and a "decoration" model property on the box item. The property gives item models
 * whatever BoxItemDecorationHelper.getDecorationId returns for each stack, so a model can choose a
 * variant per stack.
 */
package net.valnerel.Odyssey.event;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;
import net.valnerel.Odyssey.block.entity.renderer.CompressorBlockEntityRenderer;
import net.valnerel.Odyssey.item.BoxItemDecorationHelper;
import net.valnerel.Odyssey.item.ModItems;

/**
 * Dist.CLIENT keeps this class from being subscribed on a dedicated server, where the client
 * renderer classes it names do not exist.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
class ClientEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.COMPRESSOR.get(), CompressorBlockEntityRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, because
        // these renderer and property registries are not meant to be written from worker threads.
        event.enqueueWork(() -> {
            // Register custom cow renderer
            net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(
                net.minecraft.world.entity.EntityType.f_20557_, 
                net.valnerel.Odyssey.entity.renderer.CustomCowRenderer::new
            );
            
            // Register box decoration model property
            ItemProperties.register(ModItems.BOX.get(), net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "decoration"),
                (stack, world, entity, seed) -> BoxItemDecorationHelper.getDecorationId(stack));
        });
    }
}

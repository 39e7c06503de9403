/*
 * Client-only mod bus subscriber that registers the box entity's model layer and links the box
 * entity type to its renderer.
 */
package net.valnerel.Odyssey.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.model.BoxModel;
import net.valnerel.Odyssey.entity.renderer.BoxRenderer;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityClientEvents {

    /**
     * ClientEvents registers the same BoxModel layer and BoxRenderer for the same events.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(BoxModel.LAYER_LOCATION, BoxModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.BOX.get(), BoxRenderer::new);
    }
}

/*
 * Client setup that, once Forge has loaded the mods, links each custom menu type to its screen and
 * assigns render layers to blocks that are not drawn as plain solid cubes. All the work is queued
 * with enqueueWork, so it runs later on the main thread rather than during the parallel setup
 * phase. ClientEvents also handles the same setup event separately.
 */
package net.valnerel.Odyssey.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.client.handler.FlintlockArmPoseHandler;
import net.valnerel.Odyssey.menu.ModMenuTypes;
import net.valnerel.Odyssey.screen.GeneratorScreen;
import net.valnerel.Odyssey.teleporter.TeleporterScreen;
import net.valnerel.Odyssey.teleporter.plus.TeleporterPlusScreen;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup
{
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event)
    {
        event.enqueueWork(() -> {
            // Each menu type needs a screen factory here; opening a menu that has none would show
            // no GUI on the client.
            MenuScreens.m_96206_(ModMenuTypes.GENERATOR_MENU.get(), GeneratorScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.TELEPORTER_MENU.get(), TeleporterScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.TELEPORTER_PLUS_MENU.get(), TeleporterPlusScreen::new);

            // The buds, cluster, receiver, compressor, saplings, door and trapdoor use
            // RenderType.m_110463_, while the light, umbrella cap, dodo egg and rubber cauldron
            // below use RenderType.m_110466_.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.SMALL_CITRINE_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MEDIUM_CITRINE_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.LARGE_CITRINE_BUD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CITRINE_CLUSTER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ELECTRIC_LIGHT.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ENERGY_RECEIVER.get(), RenderType.m_110463_());

            // The compressor's block model is given a layer here, separately from the floating
            // items its block entity renderer draws.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.COMPRESSOR.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(ModBlocks.YBRIAL_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RUBBER_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.UMBRELLA_SAPLING.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.YBRIAL_DOOR.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.YBRIAL_TRAPDOOR.get(), RenderType.m_110463_());

            ItemBlockRenderTypes.setRenderLayer(ModBlocks.UMBRELLA_CAP.get(), RenderType.m_110466_());

            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DODO_EGG.get(), RenderType.m_110466_());

            // A block missing from this list keeps the default layer, so any parts meant to be
            // see-through would draw as solid.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RUBBER_CAULDRON.get(), RenderType.m_110466_());

            // Reference the arm pose handler class from client setup
            FlintlockArmPoseHandler.class.getName();
        });
    }
}

package net.valnerel.Odyssey.teleporter;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "odyssey_cnm")
public class TeleporterEvents {
    
    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get the capability; every other entity is skipped.
        if (event.getObject() instanceof Player) {
            // Check if the player already has the capability before attaching
            if (!event.getObject().getCapability(TeleporterDataProvider.TELEPORTER_DATA).isPresent()) {
                event.addCapability(
                    ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "teleporter_data"),
                    new TeleporterDataProvider()
                );
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Data is copied to the new player on every clone, after a death and on the return from
        // the end. Forge has already invalidated the original's capabilities, so they are revived
        // for the copy.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(TeleporterDataProvider.TELEPORTER_DATA).ifPresent(oldStore -> {
            event.getEntity().getCapability(TeleporterDataProvider.TELEPORTER_DATA).ifPresent(newStore -> {
                newStore.copyFrom(oldStore);
            });
        });
        event.getOriginal().invalidateCaps();
    }
    
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(TeleporterData.class);
    }
}

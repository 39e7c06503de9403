/*
 * Grants the odyssey_cnm:resonance_core advancement when a server player picks up an item entity
 * whose stack is the RESONANCE_CORE item. The pickup handler only filters the event.
 * grantAdvancement does the lookup and awards every remaining criterion, and because it is public
 * it can also be called from other classes.
 */
package net.valnerel.Odyssey.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.item.ModItems;

@Mod.EventBusSubscriber(modid = "odyssey_cnm")
public class ResonanceCoreAdvancement {

    public static final ResourceLocation RESONANCE_CORE_ID = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "resonance_core");

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        // Check if the entity is a server player
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack pickedUp = event.getItem().m_32055_();

        // Check if they picked up a resonance core
        if (pickedUp.m_150930_(ModItems.RESONANCE_CORE.get())) {
            grantAdvancement(player);
        }
    }

    // Method to grant the advancement
    public static void grantAdvancement(ServerPlayer player) {
        if (player.m_20194_() == null) return;

        Advancement advancement = player.m_20194_().m_129889_().m_136041_(RESONANCE_CORE_ID);
        // An id with no loaded advancement makes the call a no-op rather than an error.
        if (advancement == null) return;

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        // Returning on completed progress makes every pickup after the first harmless.
        if (progress.m_8193_()) return;

        for (String criterion : progress.m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }
}

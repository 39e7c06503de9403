package net.valnerel.Odyssey.event;

import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.item.ModSpawnEggs;

import org.slf4j.Logger;

/**
 * Easter egg for the big cat spawn egg named "Sans":
 * - Switches the egg to its alternate model (CustomModelData 1) when named "Sans"
 * - Grants the mortadella advancement and sends chat messages
 * - Tracks players who already received the advancement for this egg
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BigCatEggEasterEgg {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Kept only in memory. One set per server process, shared by all worlds and emptied on every
     * restart.
     */
    private static final Set<UUID> PLAYERS_GRANTED = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        if (player.f_19797_ % 20 != 0) return; // Check once per second

        // Check all inventory slots for Sans spawn egg
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_() || !stack.m_150930_(ModSpawnEggs.BIG_CAT_SPAWN_EGG.get())) continue;
            if (!stack.m_41788_()) continue;

            String displayName = stack.m_41786_().getString();
            if (!displayName.equals("Sans")) continue;

            // Check current CustomModelData
            int currentModelData = stack.m_41784_().m_128451_("CustomModelData");
            
            // Whether this egg was already marked as Sans
            boolean hasSansTag = stack.m_41784_().m_128471_("IsSansEgg");
            
            // Eggs already at model data 1 are left alone, so the write and the inventory update
            // happen once per stack, not every second.
            if (currentModelData != 1) {
                // Switch to the alternate model (CustomModelData = 1)
                stack.m_41784_().m_128405_("CustomModelData", 1);
                stack.m_41784_().m_128379_("IsSansEgg", true);
                player.m_150109_().m_6596_();
            }

            // Check if we should grant the advancement
            if (!hasSansTag && !PLAYERS_GRANTED.contains(player.m_20148_())) {
                grantMortadellaAdvancement(player);
            }
        }
    }

    private static void grantMortadellaAdvancement(ServerPlayer player) {
        if (PLAYERS_GRANTED.contains(player.m_20148_())) return;

        if (player.m_20194_() != null) {
            ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "mortadella");
            Advancement advancement = player.m_20194_().m_129889_().m_136041_(advancementId);
            
            if (advancement != null) {
                AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
                
                // Awarding every remaining criterion completes the advancement. If it was already
                // complete, no message is sent and the player is not added to the set.
                if (!progress.m_8193_()) {
                    for (String criterion : progress.m_8219_()) {
                        player.m_8960_().m_135988_(advancement, criterion);
                    }
                    
                    player.m_213846_(Component.m_237115_("chat.odyssey_cnm.advancement.mortadella_1"));
                    player.m_213846_(Component.m_237115_("chat.odyssey_cnm.advancement.mortadella_2"));
                    PLAYERS_GRANTED.add(player.m_20148_());
                }
            }
        }
    }
}

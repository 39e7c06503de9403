/*
 * Grants the odyssey_cnm:boxception advancement to a player whose inventory holds a BOX item whose
 * StoredItem tag names another box. onPlayerTick filters and throttles ticks, then hands each
 * stack to checkBoxInBox. On the first match it passes the server player to
 * grantBoxceptionAdvancement, which awards the remaining criteria. No state is kept between ticks;
 * completed progress is what stops repeat grants.
 */
package net.valnerel.Odyssey.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.item.ModItems;

/**
 * Runs once per player tick; the scan only happens on every CHECK_INTERVAL-th tick of that
 * player's own tick count, so each player is scanned once a second.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm")
public class BoxceptionDetector {

    private static final int CHECK_INTERVAL = 20; // Check every second

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server side goes on, so each player is checked at most once
        // per tick and never on a client copy.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        // Example: tick counts 40 and 60 pass the modulo test, while 41 through 59 return here.
        if (event.player.f_19797_ % CHECK_INTERVAL != 0) return;

        Player player = event.player;

        // Check all inventory items
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (checkBoxInBox(stack)) {
                if (player instanceof ServerPlayer serverPlayer) {
                    grantBoxceptionAdvancement(serverPlayer);
                }
                // Returns after the first matching stack even when the player is not a
                // ServerPlayer, since further boxes cannot change the outcome.
                return;
            }
        }
    }

    private static boolean checkBoxInBox(ItemStack stack) {
        if (!stack.m_150930_(ModItems.BOX.get())) return false;
        // The tag-presence test comes first, so an untagged box never reaches the tag read; a tag
        // without a StoredItem entry also returns false.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("StoredItem")) return false;

        CompoundTag storedTag = stack.m_41783_().m_128469_("StoredItem");
        if (!storedTag.m_128441_("id")) return false;

        String itemId = storedTag.m_128461_("id");
        // Only this exact id string matches; a box storing any other item returns false.
        return itemId.equals("odyssey_cnm:box");
    }

    private static void grantBoxceptionAdvancement(ServerPlayer player) {
        if (player.m_20194_() == null) return;

        ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "boxception");
        Advancement advancement = player.m_20194_().m_129889_().m_136041_(advancementId);

        if (advancement == null) return;

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);

        // Once the advancement is complete, the once-a-second scans stop here after a single
        // lookup.
        if (progress.m_8193_()) return;

        for (String criterion : progress.m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }
}

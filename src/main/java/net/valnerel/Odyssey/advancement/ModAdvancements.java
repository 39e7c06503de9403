/*
 * Grants the odyssey_cnm:boxception advancement through three event paths: an item entity being
 * picked up, an item being crafted, and the player pickup event, which scans the whole inventory
 * rather than one stack. Each path applies the same box-in-box test: a BOX stack whose StoredItem
 * compound has id odyssey_cnm:box. A match calls grantBoxceptionAdvancement, which awards any
 * remaining criteria. BoxceptionDetector grants the same id, so whichever path fires first
 * completes it and the others then find it done.
 */
package net.valnerel.Odyssey.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.item.ModItems;

@Mod.EventBusSubscriber(modid = "odyssey_cnm")
public class ModAdvancements {

    public static final ResourceLocation BOXCEPTION_ID =
            ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "boxception");

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        // Anything other than a ServerPlayer is ignored because the progress calls in
        // grantBoxceptionAdvancement need one.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Only the stack of the item entity being picked up is tested, not the rest of the
        // inventory.
        ItemStack pickedUp = event.getItem().m_32055_();

        // Check if player picked up a box with a box inside
        if (pickedUp.m_150930_(ModItems.BOX.get()) && pickedUp.m_41782_()) {
            if (pickedUp.m_41783_().m_128441_("StoredItem")) {
                CompoundTag storedTag = pickedUp.m_41783_().m_128469_("StoredItem");
                if (storedTag.m_128441_("id")) {
                    String itemId = storedTag.m_128461_("id");
                    if (itemId.equals("odyssey_cnm:box")) {
                        grantBoxceptionAdvancement(player);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // The craft result is tested, so it matches only if that result already carries a
        // StoredItem tag naming a box.
        ItemStack crafted = event.getCrafting();

        // Check if player crafted a box with a box inside
        if (crafted.m_150930_(ModItems.BOX.get()) && crafted.m_41782_()) {
            if (crafted.m_41783_().m_128441_("StoredItem")) {
                CompoundTag storedTag = crafted.m_41783_().m_128469_("StoredItem");
                if (storedTag.m_128441_("id")) {
                    String itemId = storedTag.m_128461_("id");
                    if (itemId.equals("odyssey_cnm:box")) {
                        grantBoxceptionAdvancement(player);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onInventoryChange(PlayerEvent.ItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Check all inventory items for box in box
        for (ItemStack stack : player.m_150109_().f_35974_) {
            // Unlike the other two handlers, this one walks every stack and returns at the first
            // match, so several qualifying boxes still lead to a single grant.
            if (stack.m_150930_(ModItems.BOX.get()) && stack.m_41782_()) {
                if (stack.m_41783_().m_128441_("StoredItem")) {
                    CompoundTag storedTag = stack.m_41783_().m_128469_("StoredItem");
                    if (storedTag.m_128441_("id")) {
                        String itemId = storedTag.m_128461_("id");
                        if (itemId.equals("odyssey_cnm:box")) {
                            grantBoxceptionAdvancement(player);
                            return;
                        }
                    }
                }
            }
        }
    }

    private static void grantBoxceptionAdvancement(ServerPlayer player) {
        if (player.m_20194_() == null) return;

        Advancement advancement = player.m_20194_().m_129889_().m_136041_(BOXCEPTION_ID);
        // A missing advancement definition, such as one absent from the loaded data, makes the
        // grant a silent no-op.
        if (advancement == null) return;

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        // Every remaining criterion is awarded, so one call completes the advancement however many
        // criteria its definition has; completed progress skips the loop.
        if (!progress.m_8193_()) {
            for (String criterion : progress.m_8219_()) {
                player.m_8960_().m_135988_(advancement, criterion);
            }
        }
    }
}

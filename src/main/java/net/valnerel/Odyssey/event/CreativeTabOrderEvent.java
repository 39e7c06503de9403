/*
 * Adds this mod's items and blocks to several creative tabs and puts each one directly before or
 * after an existing entry as the tab's contents are built. Forge posts the event once per tab.
 * Each block below compares the tab key with a CreativeModeTabs constant on its own, so several
 * blocks can act on the same build. Inside a tab the blocks run top to bottom. This order matters
 * wherever the anchor is another of this mod's items rather than a vanilla one: the anchor's block
 * must come first, as in the boat, armour, sign, citrine, teleporter and flintlock chains.
 */
package net.valnerel.Odyssey.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.item.ModItems;

/**
 * No Dist value is given, so the handler is subscribed on either side. The bus is MOD because
 * BuildCreativeModeTabContentsEvent is posted there and not on the FORGE bus.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeTabOrderEvent {
    /**
     * Each event carries a single tab key, so only the blocks whose key matches do any work and
     * the rest fall through their if. Nothing is returned; every change goes into the event's
     * entry map.
     */
    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.IRON_MACE.get());
            // putAfter takes the anchor stack, then the stack to place, then the visibility.
            // PARENT_AND_SEARCH_TABS makes the entry show both in the tab itself and in the search
            // tab.
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42387_.m_7968_(), ModItems.IRON_MACE.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

          // This starts a boat chain. YBRIAL_BOAT follows vanilla f_244260_, and each later boat
          // block uses the boat placed just before it as its anchor, giving f_244260_,
          // YBRIAL_BOAT, YBRIAL_CHEST_BOAT, RUBBER_BOAT, RUBBER_CHEST_BOAT.
          if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.YBRIAL_BOAT.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_244260_.m_7968_(), ModItems.YBRIAL_BOAT.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

         if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.YBRIAL_CHEST_BOAT.get());
            // The anchor is YBRIAL_BOAT, which the previous block has just placed, so this block
            // relies on running after that one.
            event.getEntries().putAfter(ModItems.YBRIAL_BOAT.get().m_5456_().m_7968_(), ModItems.YBRIAL_CHEST_BOAT.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.RUBBER_BOAT.get());
            // Chained off YBRIAL_CHEST_BOAT, so RUBBER_BOAT lands after both Ybrial boats.
            event.getEntries().putAfter(ModItems.YBRIAL_CHEST_BOAT.get().m_5456_().m_7968_(), ModItems.RUBBER_BOAT.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.RUBBER_CHEST_BOAT.get());
            event.getEntries().putAfter(ModItems.RUBBER_BOAT.get().m_5456_().m_7968_(), ModItems.RUBBER_CHEST_BOAT.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.YBRIAL_CHEST_BOAT.get());
            event.getEntries().putAfter(ModItems.YBRIAL_BOAT.get().m_5456_().m_7968_(), ModItems.YBRIAL_CHEST_BOAT.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

         // First block for tab key f_256968_: REINFORCED_IRON_SHEET goes right after vanilla
         // f_42416_. More blocks for this key appear throughout the method, each with its own
         // vanilla anchor or chain.
         if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.REINFORCED_IRON_SHEET.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42416_.m_7968_(), ModItems.REINFORCED_IRON_SHEET.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

          // Tab key f_257028_ receives three entries, each after a different vanilla item:
          // COMPRESSOR, JUAN_THE_TUTORIAL_BLOCK and BOX.
          if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.m_246326_(ModBlocks.COMPRESSOR.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42151_.m_7968_(), ModBlocks.COMPRESSOR.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

         if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.m_246326_(ModBlocks.JUAN_THE_TUTORIAL_BLOCK.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42264_.m_7968_(), ModBlocks.JUAN_THE_TUTORIAL_BLOCK.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

          if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.m_246326_(ModItems.BOX.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42149_.m_7968_(), ModItems.BOX.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

           // BOX also goes into tab f_256968_, this time after f_42516_. Each tab is built from
           // its own event with its own entries, so the same item shows in both tabs, each time at
           // the spot set by that tab's anchor.
           if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.BOX.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42516_.m_7968_(), ModItems.BOX.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
           if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.RESONANCE_CORE.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42545_.m_7968_(), ModItems.RESONANCE_CORE.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

          if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.UMBRELLA_SAP.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42518_.m_7968_(), ModItems.UMBRELLA_SAP.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
          if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.RUBBER_BULLET.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_42484_.m_7968_(), ModItems.RUBBER_BULLET.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

         // putBefore places the new stack ahead of the anchor. TELEPORTER_PLUS goes just before
         // vanilla f_42752_, and the next block puts TELEPORTER just before TELEPORTER_PLUS, so
         // the order reads TELEPORTER, TELEPORTER_PLUS, f_42752_.
         if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.TELEPORTER_PLUS.get());
            event.getEntries().putBefore(net.minecraft.world.item.Items.f_42752_.m_7968_(), ModItems.TELEPORTER_PLUS.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

         // This block uses the TELEPORTER_PLUS stack as its anchor, so it must stay below the
         // block that places that item.
         if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.TELEPORTER.get());
            event.getEntries().putBefore(ModItems.TELEPORTER_PLUS.get().m_5456_().m_7968_(), ModItems.TELEPORTER.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

          if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.TELEPORTER.get());
            event.getEntries().putBefore(ModItems.TELEPORTER_PLUS.get().m_5456_().m_7968_(), ModItems.TELEPORTER.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

          // For tab key f_256776_, TUNGSTEN_ORE follows vanilla f_150994_. DEEPSLATE_TUNGSTEN_ORE
          // is chained after it further down, while YBRIAL_LOG, YBRIAL_LEAVES, DODO_EGG and
          // CITRINE_BLOCK each take a vanilla anchor.
          if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            event.m_246326_(ModItems.TUNGSTEN_ORE.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_150994_.m_7968_(), ModItems.TUNGSTEN_ORE.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
            if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            event.m_246326_(ModBlocks.YBRIAL_LOG.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_41844_.m_7968_(), ModBlocks.YBRIAL_LOG.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
          if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            event.m_246326_(ModBlocks.YBRIAL_LEAVES.get());
            event.getEntries().putAfter(net.minecraft.world.item.Items.f_186362_.m_7968_(), ModBlocks.YBRIAL_LEAVES.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
          // Anchored to TUNGSTEN_ORE, placed three blocks up. The two Ybrial blocks in between use
          // vanilla anchors, and no later block inserts after TUNGSTEN_ORE, so the deepslate ore
          // ends up directly after it.
          if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            event.m_246326_(ModItems.DEEPSLATE_TUNGSTEN_ORE.get());
            event.getEntries().putAfter(ModItems.TUNGSTEN_ORE.get().m_5456_().m_7968_(), ModItems.DEEPSLATE_TUNGSTEN_ORE.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

            // This is the only entry for tab key f_256788_: TUNGSTEN_BLOCK goes after vanilla
            // f_42791_.
            if (event.getTabKey() == CreativeModeTabs.f_256788_) {
                event.m_246326_(ModItems.TUNGSTEN_BLOCK.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42791_.m_7968_(), ModItems.TUNGSTEN_BLOCK.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

            // RAW_TUNGSTEN and TUNGSTEN_INGOT go into tab f_256968_, each beside its own vanilla
            // anchor, f_42792_ and f_42418_ respectively.
            if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.RAW_TUNGSTEN.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42792_.m_7968_(), ModItems.RAW_TUNGSTEN.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

            if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.TUNGSTEN_INGOT.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42418_.m_7968_(), ModItems.TUNGSTEN_INGOT.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

             // Armour chain in tab f_256797_: TUNGSTEN_HELMET follows vanilla f_42483_, and each
             // later piece follows the one before it. After the anchor this gives helmet,
             // chestplate, leggings, boots.
             if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.m_246326_(ModItems.TUNGSTEN_HELMET.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42483_.m_7968_(), ModItems.TUNGSTEN_HELMET.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.m_246326_(ModItems.TUNGSTEN_CHESTPLATE.get());
                event.getEntries().putAfter(ModItems.TUNGSTEN_HELMET.get().m_5456_().m_7968_(), ModItems.TUNGSTEN_CHESTPLATE.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                 if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.m_246326_(ModItems.TUNGSTEN_LEGGINGS.get());
                event.getEntries().putAfter(ModItems.TUNGSTEN_CHESTPLATE.get().m_5456_().m_7968_(), ModItems.TUNGSTEN_LEGGINGS.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                  if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.m_246326_(ModItems.TUNGSTEN_BOOTS.get());
                event.getEntries().putAfter(ModItems.TUNGSTEN_LEGGINGS.get().m_5456_().m_7968_(), ModItems.TUNGSTEN_BOOTS.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

              // CITRINE_SHARDS follows vanilla f_151049_, and the next block puts CITRINE_SHARD
              // right after CITRINE_SHARDS.
              if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.CITRINE_SHARDS.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_151049_.m_7968_(), ModItems.CITRINE_SHARDS.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

               if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.CITRINE_SHARD.get());
                event.getEntries().putAfter(ModItems.CITRINE_SHARDS.get().m_5456_().m_7968_(), ModItems.CITRINE_SHARD.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

               // Flintlock parts in tab f_256968_: FLINTLOCK_HANDLE goes after vanilla f_220218_,
               // then FLINTLOCK_CHARGER after the handle and FLINTLOCK_CANON after the charger.
               if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.FLINTLOCK_HANDLE.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_220218_.m_7968_(), ModItems.FLINTLOCK_HANDLE.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

               if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.FLINTLOCK_CHARGER.get());
                event.getEntries().putAfter(ModItems.FLINTLOCK_HANDLE.get().m_5456_().m_7968_(), ModItems.FLINTLOCK_CHARGER.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

               if (event.getTabKey() == CreativeModeTabs.f_256968_) {
                event.m_246326_(ModItems.FLINTLOCK_CANON.get());
                event.getEntries().putAfter(ModItems.FLINTLOCK_CHARGER.get().m_5456_().m_7968_(), ModItems.FLINTLOCK_CANON.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }


                // Sign chain for tab key f_256791_: YBRIAL_SIGN goes after vanilla f_244637_, then
                // YBRIAL_HANGING_SIGN, RUBBER_SIGN and RUBBER_HANGING_SIGN, each after the
                // previous one, so all four sit together in that order.
                if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.m_246326_(ModItems.YBRIAL_SIGN.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_244637_.m_7968_(), ModItems.YBRIAL_SIGN.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.m_246326_(ModItems.YBRIAL_HANGING_SIGN.get());
                event.getEntries().putAfter(ModItems.YBRIAL_SIGN.get().m_5456_().m_7968_(), ModItems.YBRIAL_HANGING_SIGN.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                 if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.m_246326_(ModItems.RUBBER_SIGN.get());
                event.getEntries().putAfter(ModItems.YBRIAL_HANGING_SIGN.get().m_5456_().m_7968_(), ModItems.RUBBER_SIGN.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                 if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.m_246326_(ModItems.RUBBER_HANGING_SIGN.get());
                event.getEntries().putAfter(ModItems.RUBBER_SIGN.get().m_5456_().m_7968_(), ModItems.RUBBER_HANGING_SIGN.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                 // EXTRACTOR and RESONANCE_CATALYST also go into tab f_256791_, but they use
                 // vanilla anchors (f_42790_ and f_42777_), so their places do not depend on the
                 // sign chain.
                 if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.m_246326_(ModItems.EXTRACTOR.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42790_.m_7968_(), ModItems.EXTRACTOR.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                if (event.getTabKey() == CreativeModeTabs.f_256791_) {
                event.m_246326_(ModItems.RESONANCE_CATALYST.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42777_.m_7968_(), ModItems.RESONANCE_CATALYST.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
                // Back in tab f_256776_: DODO_EGG and CITRINE_BLOCK take vanilla anchors. Where a
                // block with a vanilla anchor sits in this method does not change its place in the
                // tab; only the anchor does.
                if (event.getTabKey() == CreativeModeTabs.f_256776_) {
                event.m_246326_(ModBlocks.DODO_EGG.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_276468_.m_7968_(), ModBlocks.DODO_EGG.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                 if (event.getTabKey() == CreativeModeTabs.f_256776_) {
                event.m_246326_(ModBlocks.CITRINE_BLOCK.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_151086_.m_7968_(), ModBlocks.CITRINE_BLOCK.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

                // FLINTLOCK goes into tab f_256797_ after vanilla f_42713_. It shares that tab
                // with the tungsten armour but is not part of that chain.
                if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.m_246326_(ModItems.FLINTLOCK.get());
                event.getEntries().putAfter(net.minecraft.world.item.Items.f_42713_.m_7968_(), ModItems.FLINTLOCK.get().m_5456_().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }

    }

}

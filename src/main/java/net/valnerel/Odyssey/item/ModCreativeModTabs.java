/*
 * Declares one creative tab through a deferred register under the odyssey_cnm namespace. Its icon
 * is the data key, and its contents are seven mod blocks and items, listed in a fixed order.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.block.ModBlocks;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "odyssey_cnm");

    /**
     * The builder lambda runs when the deferred register creates the tab. The icon is itself a
     * supplier, so DATA_KEY is read only when the tab asks for its icon.
     */
    public static final RegistryObject<CreativeModeTab> TECHNOLOGIES_TAB = CREATIVE_MODE_TABS.register("technologies_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.DATA_KEY.get()))
                    .m_257941_(Component.m_237115_("creative_tab.technologies_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Entries appear in the tab in the order they are passed to the output
                        // here.
                        pOutput.m_246326_(ModBlocks.JUAN_THE_TUTORIAL_BLOCK.get());
                        pOutput.m_246326_(ModItems.DATA_KEY.get());
                        pOutput.m_246326_(ModItems.TELEPORTER.get());
                        pOutput.m_246326_(ModItems.TELEPORTER_PLUS.get());
                        pOutput.m_246326_(ModItems.REINFORCED_IRON_SHEET.get());
                        pOutput.m_246326_(ModItems.IRON_MACE.get());
                        pOutput.m_246326_(ModBlocks.COMPRESSOR.get());
                    })
                    .m_257652_());

    /**
     * Attaches the deferred register to the given bus; until this is called, the tab supplier
     * above never runs.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

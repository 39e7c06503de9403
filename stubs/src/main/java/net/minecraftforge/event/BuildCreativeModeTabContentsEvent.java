package net.minecraftforge.event;

import java.util.Objects;
import java.util.function.Supplier;

import it.unimi.dsi.fastutil.Hash;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the host's BuildCreativeModeTabContentsEvent: posted on the mod bus once per tab
 * while its contents are built. Entries are keyed by item and tag, so adding a stack already
 * listed moves or keeps it instead of listing it twice.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private static final Hash.Strategy<ItemStack> ITEM_AND_TAG = new Hash.Strategy<>() {
        @Override
        public int hashCode(ItemStack stack) {
            return stack == null ? 0 : Objects.hash(stack.m_41720_(), stack.m_41783_());
        }

        @Override
        public boolean equals(ItemStack a, ItemStack b) {
            if (a == b) {
                return true;
            }
            return a != null && b != null && a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
        }
    };

    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tab = tab;
        this.tabKey = tabKey;
        this.entries = new MutableHashedLinkedMap<>(ITEM_AND_TAG);
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> getEntries() {
        return entries;
    }

    @Override
    public void m_246326_(ItemLike item) {
        entries.put(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }

    /** Adds the supplied item (for instance a registry object) at the end of the tab. */
    public void accept(Supplier<? extends ItemLike> item) {
        m_246326_(item.get());
    }
}

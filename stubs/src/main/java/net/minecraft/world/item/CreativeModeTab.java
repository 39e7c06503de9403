package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** Stand-in for the host's CreativeModeTab: a tab with a title, an icon and the generator of its entries. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /** A builder for a new tab. */
    public static Builder builder() {
        return new Builder();
    }

    /** The tab's title. */
    public Component getDisplayName() {
        return displayName;
    }

    /** The stack shown on the tab. */
    public ItemStack getIconItem() {
        return iconGenerator.get();
    }

    /** Runs the tab's own generator, which puts its entries into the output in order. */
    public void buildContents(Output output) {
        displayItemsGenerator.accept(new ItemDisplayParameters(), output);
    }

    /** Where a tab's entries go while its contents are built (Forge helper: BuildCreativeModeTabContentsEvent implements it). */
    public interface Output {
        void m_246326_(ItemLike item);
    }

    /** Whether an entry shows in its tab, in search, or both. */
    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }

    /** Stand-in for the host's CreativeModeTab.DisplayItemsGenerator: lists a tab's own entries. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** Stand-in for the host's CreativeModeTab.ItemDisplayParameters: what the tab is built for (nothing is modelled). */
    public static class ItemDisplayParameters {
    }

    /** Stand-in for the host's CreativeModeTab.Builder. */
    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        /** The icon. */
        public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        /** The title. */
        public Builder m_257941_(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        /** The generator of the tab's own entries. */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}

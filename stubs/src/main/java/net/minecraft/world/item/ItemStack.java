package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's ItemStack: an item with a count, an optional tag and a damage value (tag "Damage"). */
public final class ItemStack {
    /** The item of empty stacks. */
    private static final Item AIR = new Item(new Item.Properties());

    /** The shared empty stack. */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        Item it = item == null ? null : item.m_5456_();
        this.item = it == null ? AIR : it;
        this.count = count;
    }

    /** Reads a stack written by m_41739_: "id", "Count" and an optional "tag". */
    public static ItemStack m_41712_(CompoundTag saved) {
        Items.bootstrap();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
        if (saved.m_128441_("tag")) {
            stack.tag = saved.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    /** Writes the stack into the tag ("id", "Count", "tag") and returns it. */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) {
            out.m_128365_("tag", tag.m_6426_());
        }
        return out;
    }

    /** Whether the stack holds nothing. */
    public boolean m_41619_() {
        return this == f_41583_ || item == AIR || count <= 0;
    }

    /** The item; the empty stack's item is air. */
    public Item m_41720_() {
        return m_41619_() ? AIR : item;
    }

    /** Whether this stack holds the given item. */
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    /** Whether this stack's item is in the tag. */
    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(m_41720_());
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    /** The most items this stack can hold. */
    public int m_41741_() {
        return m_41720_().getMaxStackSize();
    }

    /** Takes up to amount items off this stack into a new stack with the same tag. */
    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack taken = m_41777_();
        taken.m_41764_(n);
        m_41774_(n);
        return taken;
    }

    /** A separate stack with the same item, count and a copy of the tag. */
    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = tag.m_6426_();
        }
        return copy;
    }

    /** Same item and equal tags (counts may differ). */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && Objects.equals(a.tag, b.tag);
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    /** The tag, made empty first when there is none. */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /** Whether a custom name is set (tag "display", key "Name"). */
    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128441_("Name");
    }

    /** The custom name if set, else the item's translatable name. */
    public Component m_41786_() {
        if (m_41788_()) {
            return Component.m_237113_(tag.m_128469_("display").m_128461_("Name"));
        }
        return Component.m_237115_(m_41720_().getDescriptionId());
    }

    /** Sets the custom name (its text is kept); null removes it. Returns this stack. */
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        if (name == null) {
            display.m_128473_("Name");
        } else {
            display.m_128359_("Name", name.getString());
        }
        tag.m_128365_("display", display);
        return this;
    }

    /** Whether the item wears out. */
    public boolean isDamageableItem() {
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    /** The damage taken so far. */
    public int getDamageValue() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    /** Sets the damage taken. */
    public void setDamageValue(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    /**
     * Damages a damageable stack by amount on the server side, unless the entity is a player with
     * instant building (creative). When the damage reaches the durability, onBroken runs and one item
     * is used up.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!isDamageableItem() || entity.m_9236_().f_46443_) {
            return;
        }
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            setDamageValue(0);
        }
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}

package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's Item: stack size, durability, rarity and the hooks mod items override (plain defaults). */
public class Item implements ItemLike {
    /** The item of each block, filled by BlockItem's constructor. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /** How far a player reaches when an item looks for the block in front of them. */
    private static final double REACH = 5.0D;

    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** A stack of one of this item. */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** The most items one stack of this item holds. */
    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** The durability of this item; 0 when it does not wear out. */
    public int getMaxDamage() {
        return maxDamage;
    }

    /** The rarity given by the properties. */
    public Rarity getRarity() {
        return rarity;
    }

    /** "item.namespace.path" from the registry id, the key of the item's default name. */
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** Use on a block; passes by default. */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Use in the air; passes by default, handing the held stack back. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** Adds tooltip lines; none by default. */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** Whether the stack shows the enchantment glint; no by default. */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    /** How many ticks the item can be held in use; 0 (not held) by default. */
    public int m_8105_(ItemStack stack) {
        return 0;
    }

    /** The arm animation while in use. */
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    /** Called each tick while the item is held in use, with the ticks left. */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }

    /** Called when the player lets go of the item before its use duration ran out. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** Whether a player holding this item may hit (start breaking) the block. */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    /** Mining speed on a block; 1 is the bare-hand speed. */
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** Whether mining the block with this stack gives its drops; no by default. */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    /** Whether the stack can do the tool action (dig, strip...); no by default. */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    /** Hands the client-side render extensions to the host; none by default. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /**
     * The block the player looks at within reach, from the eyes along the look vector; a miss when
     * there is none.
     */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 look = player.m_20154_();
        Vec3 eye = new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
        Vec3 end = new Vec3(eye.f_82479_ + look.f_82479_ * REACH, eye.f_82480_ + look.f_82480_ * REACH,
                eye.f_82481_ + look.f_82481_ * REACH);
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.COLLIDER, fluid, player));
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    /** Stand-in for the host's Item.Properties: the settings an item is built with. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        /** Most items per stack. */
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Durability; a damageable item stacks to 1. */
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** The durability used when none was set (armor from its material). */
        Properties defaultDurability(int maxDamage) {
            return this.maxDamage == 0 ? m_41503_(maxDamage) : this;
        }
    }
}

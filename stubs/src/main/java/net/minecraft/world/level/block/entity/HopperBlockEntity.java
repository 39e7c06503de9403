package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the host's HopperBlockEntity: a hopper's five slots (it does not move items by itself). */
public class HopperBlockEntity extends BlockEntity implements Container {
    private static final BlockEntityType<HopperBlockEntity> HOPPER =
            BlockEntityType.Builder.m_155273_(HopperBlockEntity::new, Blocks.f_50332_).m_58966_(null);

    private final ItemStack[] items = new ItemStack[5];

    public HopperBlockEntity(BlockPos pos, BlockState state) {
        super(HOPPER, pos, state);
        Arrays.fill(items, ItemStack.f_41583_);
    }

    /**
     * Puts the stack into the destination's slots (empty slots take it whole, matching stacks are
     * topped up) and returns what did not fit. The source and side are not used.
     */
    public static ItemStack m_59326_(Container source, Container destination, ItemStack stack, Direction side) {
        for (int slot = 0; slot < destination.m_6643_() && !stack.m_41619_(); slot++) {
            ItemStack present = destination.m_8020_(slot);
            if (present.m_41619_()) {
                destination.m_6836_(slot, stack);
                stack = ItemStack.f_41583_;
            } else if (ItemStack.m_150942_(present, stack) && present.m_41613_() < present.m_41741_()) {
                int moved = Math.min(present.m_41741_() - present.m_41613_(), stack.m_41613_());
                present.m_41769_(moved);
                stack.m_41774_(moved);
                destination.m_6596_();
            }
        }
        return stack;
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = items[slot].m_41620_(amount);
        if (items[slot].m_41619_()) {
            items[slot] = ItemStack.f_41583_;
        }
        this.m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack taken = items[slot];
        items[slot] = ItemStack.f_41583_;
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        this.m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        for (int slot = 0; slot < items.length; slot++) {
            if (!items[slot].m_41619_()) {
                tag.m_128365_("Item" + slot, items[slot].m_41739_(new CompoundTag()));
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        for (int slot = 0; slot < items.length; slot++) {
            items[slot] = tag.m_128441_("Item" + slot) ? ItemStack.m_41712_(tag.m_128469_("Item" + slot)) : ItemStack.f_41583_;
        }
    }
}

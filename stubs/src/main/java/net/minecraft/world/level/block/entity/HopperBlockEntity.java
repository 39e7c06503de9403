package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the host's HopperBlockEntity: a hopper's five slots (every 8 ticks it moves an item on and pulls one in from above). */
public class HopperBlockEntity extends BlockEntity implements Container {
    private static final BlockEntityType<HopperBlockEntity> HOPPER =
            BlockEntityType.Builder.m_155273_(HopperBlockEntity::new, Blocks.f_50332_).m_58966_(null);

    private final ItemStack[] items = new ItemStack[5];
    private int cooldown;

    public HopperBlockEntity(BlockPos pos, BlockState state) {
        super(HOPPER, pos, state);
        Arrays.fill(items, ItemStack.f_41583_);
    }

    /**
     * Puts the stack into the destination's slots (empty slots take it whole, matching stacks are
     * topped up) and returns what did not fit. A WorldlyContainer is reached through the side
     * only: its slots for that face, where it lets the stack in. The source is not used.
     */
    public static ItemStack m_59326_(Container source, Container destination, ItemStack stack, Direction side) {
        // Plain containers are filled without asking whether the slot accepts the stack. Minecraft
        // checks that, and also puts a receiving hopper on cooldown.
        WorldlyContainer worldly = side != null && destination instanceof WorldlyContainer w ? w : null;
        int[] slots = worldly != null ? worldly.m_7071_(side) : java.util.stream.IntStream.range(0, destination.m_6643_()).toArray();
        for (int i = 0; i < slots.length && !stack.m_41619_(); i++) {
            int slot = slots[i];
            if (worldly != null && !worldly.m_7155_(slot, stack, side)) {
                continue;
            }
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

    /**
     * The hopper's server tick: every 8 ticks it moves one item into the container it faces, and
     * when it has room, one item out of the container above it (a WorldlyContainer only through
     * its bottom face, where it lets the stack out).
     */
    public static void pushItemsTick(Level level, BlockPos pos, BlockState state, HopperBlockEntity hopper) {
        // A hopper whose enabled property is off still moves items here, where Minecraft's hopper
        // stops.
        if (--hopper.cooldown > 0) {
            return;
        }
        hopper.cooldown = 0;
        Direction facing = state.m_61143_(HopperBlock.f_54021_);
        boolean moved = false;
        Container target = containerAt(level, pos.m_121945_(facing));
        for (int slot = 0; target != null && slot < hopper.items.length && !moved; slot++) {
            if (!hopper.items[slot].m_41619_()) {
                ItemStack copy = hopper.items[slot].m_41777_();
                if (m_59326_(hopper, target, hopper.m_7407_(slot, 1), facing.m_122424_()).m_41619_()) {
                    target.m_6596_();
                    moved = true;
                } else {
                    hopper.items[slot] = copy;
                }
            }
        }
        // Only containers above are drained, whereas Minecraft's hopper also picks up item
        // entities lying above it.
        Container above = containerAt(level, pos.m_7494_());
        if (above != null) {
            int[] slots = above instanceof WorldlyContainer w ? w.m_7071_(Direction.DOWN)
                    : java.util.stream.IntStream.range(0, above.m_6643_()).toArray();
            for (int slot : slots) {
                ItemStack stack = above.m_8020_(slot);
                if (stack.m_41619_() || (above instanceof WorldlyContainer w && !w.m_7157_(slot, stack, Direction.DOWN))) {
                    continue;
                }
                ItemStack copy = stack.m_41777_();
                if (m_59326_(above, hopper, above.m_7407_(slot, 1), null).m_41619_()) {
                    above.m_6596_();
                    moved = true;
                    break;
                }
                above.m_6836_(slot, copy);
            }
        }
        if (moved) {
            hopper.cooldown = 8;
        }
    }

    /** The container at the position: a container block entity, else a container entity standing in that block. */
    @Nullable
    private static Container containerAt(Level level, BlockPos pos) {
        // Minecraft also treats a double chest as one container, and it picks a random container
        // entity rather than the first one.
        if (level.m_7702_(pos) instanceof Container container) {
            return container;
        }
        AABB block = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        for (Entity entity : level.m_45933_(null, block)) {
            if (entity instanceof Container container && entity.m_6084_()) {
                return container;
            }
        }
        return null;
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
        // Unlike Minecraft, the stack is not cut down to the container's maximum stack size.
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
        // Minecraft saves the slots as one "Items" list plus the transfer cooldown, so these
        // per-slot keys, saved without a cooldown, do not match its saves.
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

/*
 * Holds two item stacks for a two-block compressor and exposes them to automation as a two-slot
 * WorldlyContainer. The lower stack is slot 0 and the upper stack is slot 1. The public setters
 * and clearItems store the new stack, call m_6596_ and, when a level is attached, call m_7260_;
 * they also call m_151543_ when f_46443_ is false, so these changes all run the same update steps.
 * The stacks are saved under the LowerItem and UpperItem keys, and the update tag and packet are
 * built from that same save method. getControllerEntity lets code holding either half resolve to a
 * single compressor entity.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.valnerel.Odyssey.block.CompressorBlock;

import org.jetbrains.annotations.Nullable;

public class CompressorBlockEntity extends BlockEntity implements WorldlyContainer {
    /**
     * Slot 0 in the container methods below; upperItem is slot 1.
     */
    private ItemStack lowerItem = ItemStack.f_41583_;
    private ItemStack upperItem = ItemStack.f_41583_;

    public CompressorBlockEntity(BlockPos position, BlockState state) {
        super(ModBlockEntities.COMPRESSOR.get(), position, state);
    }

    public ItemStack getLowerItem() { return lowerItem; }
    public ItemStack getUpperItem() { return upperItem; }

    /**
     * Stores the result of m_41777_ on the given stack, then runs the shared update steps. Before
     * a level is attached, only the field changes and m_6596_ runs.
     */
    public void setLowerItem(ItemStack stack) {
        this.lowerItem = stack.m_41777_();
        this.m_6596_();
        if (this.f_58857_ != null) {
            // Passes the current state as both the old and the new state, with flag 3; the block
            // state itself is not changed here.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            if (!this.f_58857_.f_46443_) {
                this.f_58857_.m_151543_(this.f_58858_);
            }
        }
    }

    public void setUpperItem(ItemStack stack) {
        this.upperItem = stack.m_41777_();
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            if (!this.f_58857_.f_46443_) {
                this.f_58857_.m_151543_(this.f_58858_);
            }
        }
    }

    /**
     * Empties both slots with a single round of update steps instead of calling both setters.
     */
    public void clearItems() {
        this.lowerItem = ItemStack.f_41583_;
        this.upperItem = ItemStack.f_41583_;
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            if (!this.f_58857_.f_46443_) {
                this.f_58857_.m_151543_(this.f_58858_);
            }
        }
    }

    /**
     * True when at least one slot holds something; the inverse of m_7983_.
     */
    public boolean hasItems() {
        return !lowerItem.m_41619_() || !upperItem.m_41619_();
    }

    /**
     * Writes each slot only when it is non-empty, so an empty slot leaves its key absent;
     * m_142466_ relies on that absence to restore the empty stack.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!lowerItem.m_41619_()) tag.m_128365_("LowerItem", lowerItem.m_41739_(new CompoundTag()));
        if (!upperItem.m_41619_()) tag.m_128365_("UpperItem", upperItem.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("LowerItem")) lowerItem = ItemStack.m_41712_(tag.m_128469_("LowerItem"));
        else lowerItem = ItemStack.f_41583_;
        if (tag.m_128441_("UpperItem")) upperItem = ItemStack.m_41712_(tag.m_128469_("UpperItem"));
        else upperItem = ItemStack.f_41583_;
    }

    /**
     * Builds the update tag through m_183515_ alone, so it carries LowerItem and UpperItem plus
     * whatever the superclass save adds.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Returns null when the entity is not a compressor. For an UPPER half it returns the
     * compressor entity found at m_7495_ of its position. If that lookup finds nothing or another
     * type, it falls back to the given entity itself, as it does for every other half.
     */
    public static CompressorBlockEntity getControllerEntity(BlockState state, BlockEntity blockEntity) {
        if (blockEntity instanceof CompressorBlockEntity compressorEntity) {
            if (state.m_61143_(CompressorBlock.HALF) == DoubleBlockHalf.UPPER) {
                BlockEntity lowerEntity = blockEntity.m_58904_().m_7702_(blockEntity.m_58899_().m_7495_());
                if (lowerEntity instanceof CompressorBlockEntity) {
                    return (CompressorBlockEntity) lowerEntity;
                }
            }
            return compressorEntity;
        }
        return null;
    }

    /**
     * Slot tables per face; m_7071_ reuses the UP and DOWN arrays and builds a new {0} array for
     * the horizontal faces.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{1};
    private static final int[] SLOTS_FOR_DOWN = new int[]{0};
    private static final int[] SLOTS_FOR_SIDES = new int[]{0, 1};

    public int[] m_7071_(Direction side) {
        return side == Direction.DOWN ? SLOTS_FOR_DOWN : (side == Direction.UP ? SLOTS_FOR_UP : new int[]{0});
    }

    /**
     * Accepts any stack into an empty slot: slot 1 only through the UP face, and slot 0 through
     * any other face or a null direction. Example: a call from NORTH for slot 1 returns false even
     * when the upper slot is empty.
     */
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction) {
        if (direction == Direction.UP && slot == 1 && upperItem.m_41619_()) return true;
        if (direction != Direction.UP && slot == 0 && lowerItem.m_41619_()) return true;
        return false;
    }

    /**
     * Allows taking from any slot, but only through the DOWN face, where m_7071_ exposes only slot
     * 0.
     */
    public boolean m_7157_(int slot, ItemStack stack, Direction direction) {
        return direction == Direction.DOWN;
    }

    public int m_6643_() { return 2; }
    public boolean m_7983_() { return lowerItem.m_41619_() && upperItem.m_41619_(); }
    public ItemStack m_8020_(int slot) { return slot == 0 ? lowerItem : (slot == 1 ? upperItem : ItemStack.f_41583_); }

    /**
     * Splits up to amount off the chosen slot with m_41620_. When that leaves the slot empty, it
     * calls the setter with the empty stack so the update steps run; a partial split changes the
     * stack without them. Any other slot, or an empty one, returns the empty stack.
     */
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack removed = ItemStack.f_41583_;
        if (slot == 0 && !lowerItem.m_41619_()) {
            removed = lowerItem.m_41620_(amount);
            if (lowerItem.m_41619_()) setLowerItem(ItemStack.f_41583_);
        } else if (slot == 1 && !upperItem.m_41619_()) {
            removed = upperItem.m_41620_(amount);
            if (upperItem.m_41619_()) setUpperItem(ItemStack.f_41583_);
        }
        return removed;
    }

    /**
     * Hands back the slot's stack and empties the field directly, without m_6596_ or any block
     * update.
     */
    public ItemStack m_8016_(int slot) {
        ItemStack returnedStack = ItemStack.f_41583_;
        if (slot == 0) {
            returnedStack = lowerItem;
            lowerItem = ItemStack.f_41583_;
        } else if (slot == 1) {
            returnedStack = upperItem;
            upperItem = ItemStack.f_41583_;
        }
        return returnedStack;
    }

    /**
     * Goes through the setter first. Then, on a level where f_46443_ is false, it calls m_186460_
     * for this position and block with 2, but only while the block here is still a
     * CompressorBlock. Slots other than 0 and 1 are ignored.
     */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot == 0) {
            setLowerItem(stack);
            if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
                BlockState currentState = this.m_58900_();
                if (currentState.m_60734_() instanceof CompressorBlock) {
                    this.f_58857_.m_186460_(this.f_58858_, currentState.m_60734_(), 2);
                }
            }
        } else if (slot == 1) {
            setUpperItem(stack);
            if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
                BlockState currentState = this.m_58900_();
                if (currentState.m_60734_() instanceof CompressorBlock) {
                    this.f_58857_.m_186460_(this.f_58858_, currentState.m_60734_(), 2);
                }
            }
        }
    }

    /**
     * Picks slot 1 when the hopper's y is at least one above the compressor's, else slot 0.
     * Example: for a compressor at y 64, a hopper at y 65 or higher gives 1, and a hopper at y 64
     * or 63 gives 0.
     */
    public static int getSlotFromPosition(BlockPos hopperPos, BlockPos compressorPos) {
        if (hopperPos.m_123342_() >= compressorPos.m_123342_() + 1) return 1;
        return 0;
    }

    public boolean m_6542_(Player player) { return Container.m_272074_(this, player); }

    /**
     * Empties both slots and calls m_6596_, but unlike clearItems it sends no block update.
     */
    public void m_6211_() {
        lowerItem = ItemStack.f_41583_;
        upperItem = ItemStack.f_41583_;
        m_6596_();
    }
}

/*
 * Implements a placeable box entity that holds one item stack in synced entity data, along with a
 * byte type derived from that stack: empty, item, block, fragile item or fragile block. Players
 * fill it by using a held stack, top it up with a matching stack, empty it with an empty hand, or
 * pack it up by sneaking. Damage other than one excluded source also packs it. Packing turns the
 * entity into a BOX item whose tag carries the stored stack and type, and m_142340_ builds the
 * same tag layout. The single slot 0 is also exposed as a sided container that accepts from above
 * and gives from below.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.valnerel.Odyssey.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class BoxEntity extends Entity implements WorldlyContainer {
    /**
     * Synced stored stack, registered with its default in m_8097_ and otherwise read and written
     * only through getStoredItem and setStoredItem.
     */
    private static final EntityDataAccessor<ItemStack> STORED_ITEM =
            SynchedEntityData.m_135353_(BoxEntity.class, EntityDataSerializers.f_135033_);

    /**
     * Synced type byte holding one of the TYPE_ constants. updateBoxType sets it when an empty box
     * is filled, it is reset to TYPE_EMPTY when the box is emptied, and load restores it from
     * saved data; topping up never changes it.
     */
    private static final EntityDataAccessor<Byte> BOX_TYPE =
            SynchedEntityData.m_135353_(BoxEntity.class, EntityDataSerializers.f_135027_);

    // Box types
    public static final byte TYPE_EMPTY = 0;
    public static final byte TYPE_ITEM = 1;
    public static final byte TYPE_BLOCK = 2;
    /**
     * Fragile variants are chosen by isFragileItem, and block variants when the item is a
     * BlockItem.
     */
    public static final byte TYPE_FRAGILE_ITEM = 3;
    public static final byte TYPE_FRAGILE_BLOCK = 4;

    /**
     * Starts with a random facing: the random float is scaled by 360 and passed to m_146922_, the
     * same setter that load uses for the saved Rotation value.
     */
    public BoxEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(false);
        this.m_146922_(level.f_46441_.m_188501_() * 360F);
    }

    /**
     * Gives both synced values their defaults, an empty stack and TYPE_EMPTY, which the getters
     * return until something is stored.
     */
    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(STORED_ITEM, ItemStack.f_41583_);
        this.f_19804_.m_135372_(BOX_TYPE, TYPE_EMPTY);
    }

    /**
     * When either synced value changes, m_6210_ runs again, so the box's size is re-evaluated on
     * the side that receives the update.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
        if (STORED_ITEM.equals(accessor) || BOX_TYPE.equals(accessor)) {
            this.m_6210_();
        }
    }

    @Override
    public void m_6210_() {
        // The position is captured before super and reapplied after it, so re-evaluating the size
        // leaves the box where it started.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    public AABB m_6921_() {
        return this.m_20191_();
    }

    /**
     * Applies simple gravity. While airborne, 0.04 is subtracted from vertical velocity each tick,
     * so from rest it reads -0.04, -0.08 and then -0.12 after three ticks. On the ground all
     * motion is zeroed. Either way the velocity is then applied with MoverType.SELF.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        } else {
            this.m_20256_(Vec3.f_82478_);
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage from this one source of m_269291_() is refused outright: nothing is dropped and
        // false is returned.
        if (source == this.m_269291_().m_268989_()) {
            return false;
        }

        // Any other damage packs the box on the server, dropping it as an item and removing the
        // entity, before super handles the hit.
        if (!this.m_9236_().f_46443_) {
            dropBoxItem();
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The client only reports success; all filling and emptying runs on the server, and the
        // synced data carries the result back.
        if (this.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ItemStack heldItem = player.m_21120_(hand);
        ItemStack storedItem = this.getStoredItem();

        // Sneaking takes priority over everything else: the box is packed with its contents
        // whatever the player holds.
        if (player.m_6144_()) {
            dropBoxItem();
            this.m_146870_();

            player.m_5496_(SoundEvents.f_12019_, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        if (!heldItem.m_41619_()) {
            if (storedItem.m_41619_()) {
                // The copy is clamped to the max stack size; for example, 70 held of a 64-max item
                // stores 64 and leaves 6. Creative players keep their held stack.
                ItemStack toStore = heldItem.m_41777_();
                int maxSize = Math.min(heldItem.m_41613_(), heldItem.m_41741_());
                toStore.m_41764_(maxSize);

                this.setStoredItem(toStore);
                this.updateBoxType(toStore);

                if (!player.m_7500_()) {
                    heldItem.m_41774_(toStore.m_41613_());
                }

                player.m_5496_(SoundEvents.f_184215_, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else if (ItemStack.m_150942_(heldItem, storedItem)) {
                // A top-up moves only as much as fits: 40 stored of 64 with 30 held gives
                // spaceLeft 24, leaving 64 in the box and 6 in hand. A full box or a different
                // item falls through to PASS, because the empty-hand branch below needs an empty
                // hand.
                int spaceLeft = storedItem.m_41741_() - storedItem.m_41613_();
                if (spaceLeft > 0) {
                    int toAdd = Math.min(spaceLeft, heldItem.m_41613_());
                    storedItem.m_41769_(toAdd);

                    if (!player.m_7500_()) {
                        heldItem.m_41774_(toAdd);
                    }

                    // A copy of the mutated stack goes back through the setter: entity data pushes
                    // only a value that is not the one it holds.
                    this.setStoredItem(storedItem.m_41777_());
                    player.m_5496_(SoundEvents.f_184215_, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
            }
        }

        // An empty hand takes the whole stack and resets the box to TYPE_EMPTY. What does not fit
        // the inventory is dropped.
        if (heldItem.m_41619_() && !storedItem.m_41619_()) {
            ItemStack taken = storedItem.m_41777_();
            if (!player.m_36356_(taken)) {
                player.m_36176_(taken, false);
            }
            this.setStoredItem(ItemStack.f_41583_);
            this.setBoxType(TYPE_EMPTY);

            player.m_5496_(SoundEvents.f_184216_, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    /**
     * Maps the stack to one of four types using two tests, BlockItem and isFragileItem; an empty
     * stack gives TYPE_EMPTY.
     */
    private void updateBoxType(ItemStack stack) {
        if (stack.m_41619_()) {
            this.setBoxType(TYPE_EMPTY);
            return;
        }

        boolean isBlock = stack.m_41720_() instanceof BlockItem;
        boolean isFragile = isFragileItem(stack);

        if (isFragile && isBlock) {
            this.setBoxType(TYPE_FRAGILE_BLOCK);
        } else if (isFragile && !isBlock) {
            this.setBoxType(TYPE_FRAGILE_ITEM);
        } else if (!isFragile && isBlock) {
            this.setBoxType(TYPE_BLOCK);
        } else {
            this.setBoxType(TYPE_ITEM);
        }
    }

    /**
     * An item counts as fragile if its string form contains glass or pane (ignoring case), if it
     * is one of the six listed items, or if it is in the odyssey_cnm:fragile_items item tag. Any
     * exception from the tag check counts as not fragile.
     */
    private boolean isFragileItem(ItemStack stack) {
        if (stack.m_41720_().toString().toLowerCase().contains("glass")) {
            return true;
        }

        if (stack.m_41720_().toString().toLowerCase().contains("pane")) {
            return true;
        }

        if (stack.m_150930_(Items.f_42590_) || stack.m_150930_(Items.f_42589_) ||
                stack.m_150930_(Items.f_42736_) || stack.m_150930_(Items.f_42739_) ||
                stack.m_150930_(Items.f_42787_) || stack.m_150930_(Items.f_42612_)) {
            return true;
        }

        try {
            return stack.m_204117_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "fragile_items")));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs on the server only and spawns one BOX item via m_19983_. StoredItem and BoxType go into
     * its tag only when the box holds something, so an empty box drops a plain item, and a custom
     * name carries over. Callers discard the entity right after.
     */
    private void dropBoxItem() {
        if (!this.m_9236_().f_46443_) {
            ItemStack storedItem = this.getStoredItem();
            ItemStack boxItem = new ItemStack(ModItems.BOX.get());

            if (!storedItem.m_41619_()) {
                CompoundTag tag = boxItem.m_41784_();
                tag.m_128365_("StoredItem", storedItem.m_41739_(new CompoundTag()));
                tag.m_128344_("BoxType", this.getBoxType());
            }

            if (this.m_8077_()) {
                boxItem.m_41714_(this.m_7770_());
            }

            this.m_19983_(boxItem);
        }
    }

    public ItemStack getStoredItem() {
        return this.f_19804_.m_135370_(STORED_ITEM);
    }

    public void setStoredItem(ItemStack stack) {
        this.f_19804_.m_135381_(STORED_ITEM, stack);
    }

    public byte getBoxType() {
        return this.f_19804_.m_135370_(BOX_TYPE);
    }

    public void setBoxType(byte type) {
        this.f_19804_.m_135381_(BOX_TYPE, type);
    }

    /**
     * Each key is read only if present, so a box saved empty, with no StoredItem key, keeps the
     * empty default.
     */
    @Override
    protected void m_7378_(CompoundTag compound) {
        if (compound.m_128441_("StoredItem")) {
            this.setStoredItem(ItemStack.m_41712_(compound.m_128469_("StoredItem")));
        }
        if (compound.m_128441_("BoxType")) {
            this.setBoxType(compound.m_128445_("BoxType"));
        }
        if (compound.m_128441_("Rotation")) {
            this.m_146922_(compound.m_128457_("Rotation"));
        }
    }

    /**
     * StoredItem is written only when the box is non-empty; BoxType and Rotation are always
     * written.
     */
    @Override
    protected void m_7380_(CompoundTag compound) {
        ItemStack storedItem = this.getStoredItem();
        if (!storedItem.m_41619_()) {
            compound.m_128365_("StoredItem", storedItem.m_41739_(new CompoundTag()));
        }
        compound.m_128344_("BoxType", this.getBoxType());
        compound.m_128350_("Rotation", this.m_146908_());
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_7313_(Entity entity) {
        return false;
    }

    /**
     * Eye height is half of f_20378_ from the given dimensions.
     */
    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.5F;
    }

    /**
     * The single slot index is shared by every side, and the same array instance is returned on
     * each call.
     */
    private static final int[] SLOTS = new int[]{0};

    @Override
    public int[] m_7071_(Direction side) {
        return SLOTS;
    }

    /**
     * Insertion is allowed only from above: into an empty box, or with a matching stack while the
     * stored count is under its max. A null or any other side is refused.
     */
    @Override
    public boolean m_7155_(int index, ItemStack itemStack, @Nullable Direction direction) {
        if (direction == Direction.UP) {
            ItemStack stored = this.getStoredItem();
            if (stored.m_41619_()) return true;
            if (ItemStack.m_150942_(itemStack, stored)) {
                return stored.m_41613_() < stored.m_41741_();
            }
        }
        return false;
    }

    /**
     * Extraction is allowed only downward, and only while something is stored.
     */
    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        return direction == Direction.DOWN && !this.getStoredItem().m_41619_();
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return this.getStoredItem().m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot == 0 ? this.getStoredItem() : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Splits the stored stack in place; the caller's m_6596_ pushes what is left. Taking the
        // last items also resets the type.
        if (slot == 0 && !this.getStoredItem().m_41619_()) {
            ItemStack stored = this.getStoredItem();
            ItemStack result = stored.m_41620_(amount);
            if (stored.m_41619_()) {
                this.setStoredItem(ItemStack.f_41583_);
                this.setBoxType(TYPE_EMPTY);
            }
            return result;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Returns the stored stack itself rather than a copy, and leaves the box empty.
     */
    @Override
    public ItemStack m_8016_(int slot) {
        if (slot == 0) {
            ItemStack stored = this.getStoredItem();
            this.setStoredItem(ItemStack.f_41583_);
            this.setBoxType(TYPE_EMPTY);
            return stored;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Into an empty box the stack is stored as given, with no clamping. A matching stack
        // replaces the stored one, and a non-matching one is ignored.
        if (slot == 0) {
            ItemStack stored = this.getStoredItem();
            if (stored.m_41619_()) {
                this.setStoredItem(stack);
                this.updateBoxType(stack);
            } else if (ItemStack.m_150942_(stack, stored)) {
                this.setStoredItem(stack);
            }
        }
    }

    /**
     * The box stays usable while the entity is not removed and m_20280_ to the player is at most
     * 64.
     */
    @Override
    public boolean m_6542_(Player player) {
        return !this.m_213877_() && player.m_20280_(this) <= 64.0D;
    }

    @Override
    public void m_6211_() {
        this.setStoredItem(ItemStack.f_41583_);
        this.setBoxType(TYPE_EMPTY);
    }

    /**
     * A stack changed in place, as a hopper tops it up, is set again as a copy, so entity data
     * pushes it.
     */
    @Override
    public void m_6596_() {
        this.setStoredItem(this.getStoredItem().m_41777_());
    }
    /**
     * Builds the same item and tag layout as dropBoxItem, but returns it instead of spawning it
     * and has no side check.
     */
    public ItemStack m_142340_() {
        ItemStack boxItem = new ItemStack(ModItems.BOX.get());
        ItemStack storedItem = this.getStoredItem();
        if (!storedItem.m_41619_()) {
            CompoundTag tag = boxItem.m_41784_();
            tag.m_128365_("StoredItem", storedItem.m_41739_(new CompoundTag()));
            tag.m_128344_("BoxType", this.getBoxType());
        }

        if (this.m_8077_()) {
            boxItem.m_41714_(this.m_7770_());
        }
        return boxItem;
    }

    /**
     * Returns the custom name lower-cased and trimmed, or null when the box is unnamed or the name
     * is blank; for example, "  Gift " gives "gift".
     */
    @Nullable
    public String getDecorationName() {
        if (!this.m_8077_()) return null;
        String name = this.m_7770_().getString().toLowerCase().trim();
        return name.isEmpty() ? null : name;
    }
}

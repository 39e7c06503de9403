package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Stand-in for the host's ItemEntity: a stack lying in the world. It falls, and once its pickup
 * delay is over a player within reach picks it up (EntityItemPickupEvent first, which may cancel,
 * then PlayerEvent.ItemPickupEvent). It disappears after 6000 ticks.
 */
public class ItemEntity extends Entity {
    /** The entity type of dropped items. */
    public static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20712_("item");

    /** Ticks a fresh drop waits before it can be picked up. */
    public static final int STANDARD_PICKUP_DELAY = 10;

    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(TYPE, level);
        this.m_6034_(x, y, z);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    /** The stack lying here. */
    public ItemStack m_32055_() {
        return item;
    }

    /** Ticks before a player can pick it up. */
    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    /** Sets the standard pickup delay, so the stack is not collected on the tick it appears. */
    public void m_32060_() {
        this.pickupDelay = STANDARD_PICKUP_DELAY;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        this.moveFalling(this.m_20184_(), 0.04, 0.98);
        if (!this.m_9236_().f_46443_) {
            if (++age >= 6000 || item.m_41619_()) {
                this.m_146870_();
                return;
            }
            for (Player player : this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(1.0))) {
                this.playerTouch(player);
            }
        }
    }

    /** A player touches the item: it is picked up when the delay is over and the events allow. */
    public void playerTouch(Player player) {
        if (this.m_9236_().f_46443_ || pickupDelay > 0 || this.m_213877_() || item.m_41619_()) {
            return;
        }
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }
        ItemStack before = item.m_41777_();
        int count = item.m_41613_();
        player.m_150109_().m_36054_(item);
        int taken = count - item.m_41613_();
        if (taken > 0) {
            before.m_41764_(taken);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, this, before));
        }
        if (item.m_41619_()) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("PickupDelay", pickupDelay);
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.item = tag.m_128441_("Item") ? ItemStack.m_41712_(tag.m_128469_("Item")) : ItemStack.f_41583_;
        this.pickupDelay = tag.m_128451_("PickupDelay");
        this.age = tag.m_128451_("Age");
    }
}

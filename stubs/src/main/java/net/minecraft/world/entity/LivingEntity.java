package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's LivingEntity: health, hurt and death with drops, attributes from the
 * type's supplier, effects that tick and end, equipment, and plain movement from input.
 */
public abstract class LivingEntity extends Entity {
    /** Body yaw. */
    public float f_20883_;
    /** Head yaw. */
    public float f_20885_;
    /** Head yaw at the start of the tick. */
    public float f_20886_;
    /** Whether the jump key is held. */
    protected boolean f_20899_;
    /** Sideways movement input. */
    public float f_20900_;
    /** Forward movement input. */
    public float f_20902_;

    private final AttributeMap attributes;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;
    private float health;
    private boolean dead;
    private float speed;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> sentEquipment = new EnumMap<>(EquipmentSlot.class);
    @Nullable
    private InteractionHand swingingArm;
    @Nullable
    private InteractionHand usedItemHand;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes were given for entity type " + type);
        }
        this.attributes = new AttributeMap(supplier);
        this.health = this.m_21233_();
    }

    /** Living entities have no synched values of their own here. */
    @Override
    protected void m_8097_() {
    }

    // Attributes and health

    /** The entity's attributes. */
    public AttributeMap getAttributes() {
        return attributes;
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    /** Sets the health, kept between 0 and the maximum. */
    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
    }

    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && health > 0.0F;
    }

    /**
     * Takes damage on the server: LivingHurtEvent may change or cancel the amount, the health
     * drops, and at zero the entity dies and drops its loot.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || dead || health <= 0.0F) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return false;
        }
        float dealt = event.getAmount();
        if (dealt <= 0.0F) {
            return false;
        }
        this.setHealth(health - dealt);
        if (source.causingEntity() instanceof LivingEntity attacker) {
            this.lastHurtByMob = attacker;
            this.lastHurtByMobTime = this.f_19797_;
        }
        this.hurtBy(source);
        if (health <= 0.0F) {
            this.die(source);
        }
        return true;
    }

    /** The living entity that last hurt this one, or null. */
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** The tick count at which m_21188_ last hurt this entity. */
    public int m_21213_() {
        return lastHurtByMobTime;
    }

    /** Lets a subclass note who hurt it. */
    protected void hurtBy(DamageSource source) {
    }

    /** Dies: drops the death loot and equipment, then leaves the level. */
    protected void die(DamageSource source) {
        if (dead) {
            return;
        }
        dead = true;
        if (!this.m_9236_().f_46443_) {
            this.m_7472_(source, 0, true);
            this.m_5907_();
        }
        this.m_146870_();
    }

    /** Drops the loot particular to this entity; nothing here. */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** Drops what the entity wears; nothing here. */
    protected void m_5907_() {
    }

    /** Living entities can be hit by projectiles and picked while in the level. */
    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    /** Whether this entity may attack the target. */
    public boolean m_6779_(LivingEntity target) {
        return target != this && target.m_6084_();
    }

    public MobType m_6336_() {
        return MobType.DEFAULT;
    }

    public boolean m_5803_() {
        return false;
    }

    public boolean m_6162_() {
        return false;
    }

    // Effects

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old != null) {
            old.getEffect().m_6386_(this, attributes, old.getAmplifier());
        }
        activeEffects.put(instance.getEffect(), instance);
        instance.getEffect().addAttributeModifiers(this, attributes, instance.getAmplifier());
        this.onEffectAdded(instance);
        return true;
    }

    /** An effect was added or renewed (a server player tells its client); nothing here. */
    protected void onEffectAdded(MobEffectInstance instance) {
    }

    /** An effect ended (a server player tells its client); nothing here. */
    protected void onEffectRemoved(MobEffectInstance instance) {
    }

    /** The client's copy takes the effect the server sent, or loses it when none is given. */
    public void setEffectFromServer(MobEffect effect, @Nullable MobEffectInstance instance) {
        if (instance == null) {
            activeEffects.remove(effect);
        } else {
            activeEffects.put(effect, instance);
        }
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    /** Runs each effect's tick and ends those whose time is up. */
    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this)) {
                activeEffects.remove(instance.getEffect());
                instance.getEffect().m_6386_(this, attributes, instance.getAmplifier());
                this.onEffectRemoved(instance);
            }
        }
    }

    // Equipment and hands

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** Puts a stack in an equipment slot. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** The server tells the players seeing this entity of each equipment slot changed since last time. */
    private void sendEquipmentChanges() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            ItemStack sent = sentEquipment.getOrDefault(slot, ItemStack.f_41583_);
            if (!ItemStack.m_150942_(stack, sent) || stack.m_41613_() != sent.m_41613_()) {
                sentEquipment.put(slot, stack.m_41777_());
                this.sendToSeenBy(client -> client.handleSetEquipment(this.m_19879_(), slot, stack.m_41777_()));
            }
        }
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    /** A player starting to see the entity also gets what it wears and holds. */
    @Override
    protected void sendPairingData(ClientPacketListener client) {
        super.sendPairingData(client);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!this.m_6844_(slot).m_41619_()) {
                client.handleSetEquipment(this.m_19879_(), slot, this.m_6844_(slot).m_41777_());
            }
        }
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    /** Swings the arm of the hand. */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        this.swingingArm = hand;
    }

    /** The hand last swung, or null. */
    @Nullable
    public InteractionHand swingingArm() {
        return swingingArm;
    }

    /** Shows that the item in the hand broke; nothing to show here. */
    public void m_21190_(InteractionHand hand) {
    }

    /** Starts holding the hand's item in use for as long as the item says, when it says so. */
    public void m_6672_(InteractionHand hand) {
        this.usedItemHand = hand;
        ItemStack stack = this.m_21120_(hand);
        if (!stack.m_41619_() && stack.m_41720_().m_8105_(stack) > 0) {
            this.useItem = stack;
            this.useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    /** Whether an item is held in use. */
    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    /** Lets go of the item in use before its time ran out: the item's m_5551_ runs with the ticks left. */
    public void releaseUsingItem() {
        if (isUsingItem()) {
            ItemStack stack = useItem;
            this.useItem = ItemStack.f_41583_;
            stack.m_41720_().m_5551_(stack, this.m_9236_(), this, useItemRemaining);
        }
    }

    /** One tick of the item in use: m_5929_ with the ticks left, then the use ends when they run out. */
    private void updateUsingItem() {
        if (useItem != this.m_21120_(usedItemHand)) {
            this.useItem = ItemStack.f_41583_;
            return;
        }
        useItem.m_41720_().m_5929_(this.m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining <= 0) {
            this.useItem = ItemStack.f_41583_;
        }
    }

    @Nullable
    public InteractionHand m_7655_() {
        return usedItemHand;
    }

    // Movement

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    /** Eye height for a pose and size; by default 85% of the height. */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return this.m_6431_(pose, dimensions);
    }

    /**
     * Plain movement: the input, turned by the yaw and scaled by the speed, is added to the
     * motion; gravity pulls while off the ground; then the entity moves and the motion slows.
     * Only on the side that runs the entity's movement (m_6109_): copies take the server's moves.
     */
    public void m_7023_(Vec3 input) {
        if (!this.m_6109_()) {
            return;
        }
        Vec3 motion = this.m_20184_();
        double lengthSq = input.f_82479_ * input.f_82479_ + input.f_82481_ * input.f_82481_;
        if (lengthSq > 1.0E-7) {
            double yaw = this.m_146908_() * Math.PI / 180.0;
            double sin = Math.sin(yaw);
            double cos = Math.cos(yaw);
            double dx = (input.f_82479_ * cos - input.f_82481_ * sin) * speed;
            double dz = (input.f_82481_ * cos + input.f_82479_ * sin) * speed;
            motion = motion.m_82520_(dx, 0.0, dz);
        }
        this.moveFalling(motion, 0.08, 0.91);
    }

    /** Limb animation from the last move; nothing to animate here. */
    public void m_267651_(boolean flying) {
    }

    /** Pushes another entity away; nothing here. */
    protected void m_7324_(Entity entity) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_20886_ = this.f_20885_;
        if (!this.m_9236_().f_46443_) {
            this.tickEffects();
            this.sendEquipmentChanges();
        }
        if (this.isUsingItem()) {
            this.updateUsingItem();
        }
        if (this.m_6084_() && !this.isPassenger()) {
            this.aiStep();
        }
    }

    /** The entity's own step each tick: here, movement from its input. */
    protected void aiStep() {
        this.m_7023_(new Vec3(f_20900_, 0.0, f_20902_));
    }

    // Saving

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            this.setHealth((float) tag.m_128459_("Health"));
        }
    }
}

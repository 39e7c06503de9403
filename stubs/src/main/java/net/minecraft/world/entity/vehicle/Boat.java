package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's Boat: a vehicle a player gets into by right-click. Each hit makes it
 * wobble (10 ticks, with damage 10 times the amount that fades by 1 a tick); once the damage
 * passes 40, or when a creative player hits it, it breaks, dropping its item unless that player
 * is creative.
 */
public class Boat extends Entity {
    private int hurtTime;
    private int hurtDir = 1;
    private float damage;
    private Type type = Type.OAK;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    /** The item the boat drops when broken; none for a plain boat here. */
    @Nullable
    public Item m_38369_() {
        return null;
    }

    /** The wood of the boat. */
    public Type m_28554_() {
        return type;
    }

    /** Ticks left of the wobble after a hit. */
    public int m_38385_() {
        return hurtTime;
    }

    /** Damage taken, fading each tick. */
    public float m_38384_() {
        return damage;
    }

    /** Side of the wobble, 1 or -1. */
    public int m_38386_() {
        return hurtDir;
    }

    /** Extra tilt for the partial tick; none here. */
    public float m_38352_(float partialTick) {
        return 0.0F;
    }

    /** Whether the boat is under water; never here. */
    public boolean m_5842_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (player.m_6144_()) {
            return InteractionResult.PASS;
        }
        if (!this.m_9236_().f_46443_) {
            return player.m_20329_(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || this.m_9236_().f_46443_) {
            return !this.m_6673_(source);
        }
        this.hurtDir = -hurtDir;
        this.hurtTime = 10;
        this.damage += amount * 10.0F;
        boolean creative = source.causingEntity() instanceof Player player && player.m_150110_().f_35937_;
        if (creative || damage > 40.0F) {
            Item item = this.m_38369_();
            if (!creative && item != null) {
                this.m_19998_(item);
            }
            this.m_146870_();
        }
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (damage > 0.0F) {
            damage -= 1.0F;
        }
        if (this.m_6109_()) {
            this.moveFalling(this.m_20184_(), 0.04, 0.9);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128359_("Type", type.name());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Type")) {
            this.type = Type.valueOf(tag.m_128461_("Type"));
        }
    }

    /** The woods a boat can be made of. */
    public enum Type {
        OAK
    }
}

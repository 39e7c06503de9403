package net.valnerel.Odyssey.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Beam entity that removes itself after 20 ticks. Owner and target are only in memory; nothing is
 * saved, so after a reload they are null and lifetime starts again at 0.
 */
public class ResonanceLaserEntity extends Entity {
    private LivingEntity target;
    private LivingEntity owner;
    private int lifetime = 0;
    private static final int MAX_LIFETIME = 20;

    public ResonanceLaserEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_6842_(false);
    }

    public void setTarget(LivingEntity target) { this.target = target; }
    public void setOwner(LivingEntity owner) { this.owner = owner; }
    public LivingEntity getOwner() { return owner; }
    public LivingEntity getLaserTarget() { return target; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        lifetime++;
        // 20 ticks is one second.
        if (lifetime >= MAX_LIFETIME) this.m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public int getLifetime() { return lifetime; }
    public int getMaxLifetime() { return MAX_LIFETIME; }
}

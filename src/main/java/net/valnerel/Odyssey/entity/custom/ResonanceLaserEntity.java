/*
 * Beam spawned by the resonance creeper's fireLaser, which sets the owner and synced target id
 * before adding it to the level. It deals no damage and moves nowhere; its tick only counts toward
 * removal. The target id rides in synced data, while the owner stays in a plain field.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Beam entity that removes itself after 20 ticks. The target's id is synched so the client can draw
 * the beam; the owner is only in memory. Nothing is saved, so after a reload both are null and
 * lifetime starts again at 0.
 */
public class ResonanceLaserEntity extends Entity {
    private static final EntityDataAccessor<Integer> TARGET_ID = SynchedEntityData.m_135353_(ResonanceLaserEntity.class, EntityDataSerializers.f_135028_);
    private LivingEntity owner;
    private int lifetime = 0;
    private static final int MAX_LIFETIME = 20;

    public ResonanceLaserEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_6842_(false);
    }

    public void setTarget(LivingEntity target) { this.f_19804_.m_135381_(TARGET_ID, target.m_19879_()); }
    public void setOwner(LivingEntity owner) { this.owner = owner; }
    public LivingEntity getOwner() { return owner; }
    /**
     * Resolves the id through the level on each call. It gives null while the id is still -1,
     * before setTarget, or when it names no living entity.
     */
    public LivingEntity getLaserTarget() { return this.m_9236_().m_6815_(this.f_19804_.m_135370_(TARGET_ID)) instanceof LivingEntity target ? target : null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Server and client count separately. After 20 ticks the entity is discarded; getLifetime
        // over getMaxLifetime runs from 0.05 to 1.0 in between.
        lifetime++;
        if (lifetime >= MAX_LIFETIME) this.m_146870_();
    }

    @Override protected void m_8097_() { this.f_19804_.m_135372_(TARGET_ID, -1); }
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public int getLifetime() { return lifetime; }
    public int getMaxLifetime() { return MAX_LIFETIME; }
}

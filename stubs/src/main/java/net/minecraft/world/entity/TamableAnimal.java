package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's TamableAnimal: an owner, a tame flag, and sitting when ordered (the
 * sitting pose follows the order at once). The tame flag and the sitting pose are synched.
 */
public abstract class TamableAnimal extends Animal {
    private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    @Nullable
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TAME, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
    }

    public boolean m_21824_() {
        return f_19804_.m_135370_(DATA_TAME);
    }

    public void m_7105_(boolean tame) {
        f_19804_.m_135381_(DATA_TAME, tame);
    }

    @Nullable
    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_21816_(@Nullable UUID owner) {
        this.ownerUUID = owner;
    }

    /** Becomes tame and owned by the player. */
    public void m_21828_(Player player) {
        this.m_7105_(true);
        this.m_21816_(player.m_20148_());
    }

    public boolean m_21827_() {
        return orderedToSit;
    }

    /**
     * Ordering here also sets the synched sitting pose at once; in the game the pose is set
     * separately, by the sit goal.
     */
    public void m_21839_(boolean sit) {
        this.orderedToSit = sit;
        f_19804_.m_135381_(DATA_SITTING, sit);
    }

    public boolean m_21825_() {
        return f_19804_.m_135370_(DATA_SITTING);
    }

    /** The owner when it is a living entity in this level, else null. */
    @Nullable
    public LivingEntity m_269323_() {
        if (ownerUUID == null) {
            return null;
        }
        // This stub finds the owner among all living entities in a fixed box; the game looks it up
        // among players only.
        AABB everywhere = new AABB(-3.0E7, -2048.0, -3.0E7, 3.0E7, 4096.0, 3.0E7);
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, everywhere)) {
            if (ownerUUID.equals(entity.m_20148_())) {
                return entity;
            }
        }
        return null;
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity == this.m_269323_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", m_21824_());
        // Stored as two longs here; the game writes one Owner UUID entry.
        if (ownerUUID != null) {
            tag.m_128356_("OwnerMost", ownerUUID.getMostSignificantBits());
            tag.m_128356_("OwnerLeast", ownerUUID.getLeastSignificantBits());
        }
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_7105_(tag.m_128471_("Tame"));
        this.ownerUUID = tag.m_128441_("OwnerMost")
                ? new UUID(tag.m_128454_("OwnerMost"), tag.m_128454_("OwnerLeast")) : null;
        this.m_21839_(tag.m_128471_("Sitting"));
    }
}

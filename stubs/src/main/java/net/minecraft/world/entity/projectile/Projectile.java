package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's Projectile: an entity with an owner that hits blocks and entities. */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner != null ? owner.m_20148_() : null;
    }

    /** The owner, found again by its id in this level after a load. */
    @Nullable
    public Entity m_19749_() {
        if (owner == null && ownerUUID != null) {
            AABB everywhere = new AABB(-3.0E7, -2048.0, -3.0E7, 3.0E7, 4096.0, 3.0E7);
            for (Entity entity : this.m_9236_().m_45976_(Entity.class, everywhere)) {
                if (ownerUUID.equals(entity.m_20148_())) {
                    owner = entity;
                    break;
                }
            }
        }
        return owner;
    }

    /** Whether the projectile can hit the entity: a living, pickable one. */
    protected boolean m_5603_(Entity entity) {
        return entity.m_6084_() && entity.m_6087_();
    }

    /** Passes a block hit or an entity hit on to its own method. */
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            this.m_8060_((BlockHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) result);
        }
    }

    protected void m_8060_(BlockHitResult result) {
    }

    protected void m_5790_(EntityHitResult result) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.m_128356_("OwnerMost", ownerUUID.getMostSignificantBits());
            tag.m_128356_("OwnerLeast", ownerUUID.getLeastSignificantBits());
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("OwnerMost")) {
            this.ownerUUID = new UUID(tag.m_128454_("OwnerMost"), tag.m_128454_("OwnerLeast"));
            this.owner = null;
        }
    }
}

package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's DamageSource: the type of a hit and the entities behind it. */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> type) {
        this(type, null, null);
    }

    /** Whether this source is of the given type. */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type == key;
    }

    public ResourceKey<DamageType> type() {
        return type;
    }

    /** The entity that dealt the hit (the projectile, or the attacker itself). */
    @Nullable
    public Entity directEntity() {
        return directEntity;
    }

    /** The entity responsible for the hit. */
    @Nullable
    public Entity causingEntity() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource[" + type.m_135782_() + "]";
    }
}

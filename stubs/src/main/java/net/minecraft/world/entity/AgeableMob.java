package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's AgeableMob: an age in ticks, negative while a baby and counting up to
 * 0, positive while waiting to breed again and counting down to 0. Whether it is a baby is
 * synched; the client's copy knows no more of its age.
 */
public abstract class AgeableMob extends PathfinderMob {
    /** Age given to a newborn baby. */
    public static final int BABY_AGE = -24000;
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(AgeableMob.class, EntityDataSerializers.f_135035_);

    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** The baby of this mob and the other parent, or null. */
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    /** The age; on the client -1 for a baby, else 1. */
    public int m_146764_() {
        if (this.m_9236_().f_46443_) {
            return f_19804_.m_135370_(DATA_BABY) ? -1 : 1;
        }
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
        f_19804_.m_135381_(DATA_BABY, age < 0);
    }

    /**
     * Adds the given number of seconds (20 ticks each) to the age; a baby never passes 0 this
     * way.
     */
    public void m_146740_(int seconds, boolean forced) {
        int old = age;
        int next = age + seconds * 20;
        this.m_146762_(old < 0 && next > 0 ? 0 : next);
    }

    @Override
    public boolean m_6162_() {
        return this.m_146764_() < 0;
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            if (age < 0) {
                this.m_146762_(age + 1);
            } else if (age > 0) {
                this.m_146762_(age - 1);
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_146762_(tag.m_128451_("Age"));
    }
}

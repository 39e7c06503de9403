package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's AgeableMob: an age in ticks, negative while a baby and counting up to
 * 0, positive while waiting to breed again and counting down to 0.
 */
public abstract class AgeableMob extends PathfinderMob {
    /** Age given to a newborn baby. */
    public static final int BABY_AGE = -24000;

    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** The baby of this mob and the other parent, or null. */
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);

    public int m_146764_() {
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    /**
     * Adds the given number of seconds (20 ticks each) to the age; a baby never passes 0 this
     * way.
     */
    public void m_146740_(int seconds, boolean forced) {
        int old = age;
        age += seconds * 20;
        if (old < 0 && age > 0) {
            age = 0;
        }
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            if (age < 0) {
                age++;
            } else if (age > 0) {
                age--;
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

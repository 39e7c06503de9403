package net.minecraft.world.entity.ai.goal;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.AABB;

/**
 * Stand-in for the host's BreedGoal: an animal in love breeds with another in love of the same
 * class within 8 blocks. The baby comes from the animal's own offspring method, starts at the
 * baby age at this animal's place, and both parents wait 6000 ticks before breeding again.
 */
public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speed;

    public BreedGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }

    @Override
    public void tick() {
        if (!animal.isInLove() || !(animal.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        AABB area = animal.m_20191_().m_82400_(8.0);
        List<? extends Animal> others = level.m_45976_(animal.getClass(), area);
        for (Animal partner : others) {
            if (partner != animal && partner.isInLove()) {
                breed(level, partner);
                return;
            }
        }
    }

    private void breed(ServerLevel level, Animal partner) {
        AgeableMob baby = animal.m_142606_(level, partner);
        animal.m_146762_(6000);
        partner.m_146762_(6000);
        animal.resetLove();
        partner.resetLove();
        if (baby != null) {
            baby.m_146762_(AgeableMob.BABY_AGE);
            baby.m_7678_(animal.m_20185_(), animal.m_20186_(), animal.m_20189_(), 0.0F, 0.0F);
            level.m_7967_(baby);
        }
    }
}

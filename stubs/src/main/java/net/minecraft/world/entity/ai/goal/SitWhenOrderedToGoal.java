package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

/**
 * Stand-in for the host's SitWhenOrderedToGoal: keeps an animal ordered to sit in place. The
 * stand-in's TamableAnimal takes the sitting pose as soon as it is ordered, so this is held only.
 */
public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal animal;

    public SitWhenOrderedToGoal(TamableAnimal animal) {
        this.animal = animal;
    }
}

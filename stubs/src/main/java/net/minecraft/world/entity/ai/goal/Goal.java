package net.minecraft.world.entity.ai.goal;

/** Stand-in for the host's Goal: one behaviour a mob's goal selector holds. */
public abstract class Goal {
    /** One step of the behaviour; a held goal does nothing by default. */
    public void tick() {
    }
}

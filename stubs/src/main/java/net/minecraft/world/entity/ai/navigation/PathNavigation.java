package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

/** Stand-in for the host's PathNavigation: paths are not computed, so it only can be stopped. */
public class PathNavigation {
    private final Mob mob;
    private int stops;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /** Stops the current path. */
    public void m_26573_() {
        stops++;
    }

    /** How often the navigation was stopped. */
    public int stops() {
        return stops;
    }
}

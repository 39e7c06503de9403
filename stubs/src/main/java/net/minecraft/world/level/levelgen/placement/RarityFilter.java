package net.minecraft.world.level.levelgen.placement;

/** Stand-in for the host's RarityFilter: lets a placement through once in so many chunks. */
public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    /** Passes on average once in every {@code chance} attempts. */
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }

    public int chance() {
        return chance;
    }

    @Override
    public String toString() {
        return "RarityFilter[" + chance + "]";
    }
}

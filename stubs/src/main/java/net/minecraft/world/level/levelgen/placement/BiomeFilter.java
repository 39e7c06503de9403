package net.minecraft.world.level.levelgen.placement;

/** Stand-in for the host's BiomeFilter: keeps a placement only in biomes that list the feature. */
public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    /** The one biome check. */
    public static BiomeFilter m_191561_() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "BiomeFilter";
    }
}

package terrablender.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's Regions: the regions registered, in order. */
public class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    /** Registers the region. */
    public static void register(Region region) {
        REGIONS.add(region);
    }

    /** The regions registered for the type, in order. */
    public static List<Region> get(RegionType type) {
        return REGIONS.stream().filter(region -> region.getType() == type).toList();
    }
}

package terrablender.api;

/** Stand-in for the host's RegionType: the dimension a region belongs to. */
public enum RegionType {
    OVERWORLD
}

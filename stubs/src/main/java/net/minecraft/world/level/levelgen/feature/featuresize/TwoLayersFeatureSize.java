package net.minecraft.world.level.levelgen.feature.featuresize;

/** Stand-in for the host's TwoLayersFeatureSize: the room of a tree in a lower and an upper layer. */
public class TwoLayersFeatureSize extends FeatureSize {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    public int limit() {
        return limit;
    }

    public int lowerSize() {
        return lowerSize;
    }

    public int upperSize() {
        return upperSize;
    }
}

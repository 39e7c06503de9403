package net.minecraft.world.level.levelgen.feature.trunkplacers;

/** Stand-in for the host's StraightTrunkPlacer: a straight column of logs. */
public class StraightTrunkPlacer extends TrunkPlacer {

    public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }
}

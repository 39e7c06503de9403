package net.minecraft.world.level.levelgen.placement;

/** Stand-in for the host's InSquarePlacement: moves the placement to a random spot in its chunk. */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    /** The one spread modifier. */
    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "InSquarePlacement";
    }
}

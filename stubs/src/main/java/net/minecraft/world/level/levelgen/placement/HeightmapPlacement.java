package net.minecraft.world.level.levelgen.placement;

/** Stand-in for the host's HeightmapPlacement: moves the placement up onto the surface. */
public class HeightmapPlacement extends PlacementModifier {

    @Override
    public String toString() {
        return "HeightmapPlacement";
    }
}

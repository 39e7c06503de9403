package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/** Stand-in for the host's PlacementUtils: shared placement modifiers. */
public class PlacementUtils {
    /** Places on the surface. */
    public static final PlacementModifier f_195354_ = new HeightmapPlacement();
}

package net.minecraft.world.level.levelgen.placement;

/** Stand-in for the host's PlacementModifier: one step deciding where a placed feature goes. */
public abstract class PlacementModifier {
}

package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Stand-in for the host's Mirror: a flip across a vertical plane. */
public enum Mirror {
    NONE(null),
    LEFT_RIGHT(Direction.Axis.Z),
    FRONT_BACK(Direction.Axis.X);

    private final Direction.Axis flippedAxis;

    Mirror(Direction.Axis flippedAxis) {
        this.flippedAxis = flippedAxis;
    }

    /** The rotation that gives the same result on the direction: a half turn when it is flipped. */
    public Rotation m_54846_(Direction direction) {
        return flippedAxis != null && direction.m_122434_() == flippedAxis ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}

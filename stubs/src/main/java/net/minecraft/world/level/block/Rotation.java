package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

/** Stand-in for the host's Rotation: a turn about the vertical axis by quarter turns. */
public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    /** A random rotation. */
    public static Rotation m_221990_(RandomSource random) {
        return values()[random.m_188503_(values().length)];
    }

    /** The direction turned by this rotation; up and down stay as they are. */
    public Direction m_55954_(Direction direction) {
        if (direction.m_122434_() == Direction.Axis.Y || quarterTurns == 0) {
            return direction;
        }
        int index = (direction.m_122416_() + quarterTurns) % 4;
        for (Direction candidate : Direction.values()) {
            if (candidate.m_122416_() == index) {
                return candidate;
            }
        }
        return direction;
    }
}

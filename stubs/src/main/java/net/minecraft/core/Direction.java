package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for the host's Direction: the six sides of a block. */
public enum Direction implements StringRepresentable {
    DOWN("down", Axis.Y, 0, -1, 0, 1, -1),
    UP("up", Axis.Y, 0, 1, 0, 0, -1),
    NORTH("north", Axis.Z, 0, 0, -1, 3, 2),
    SOUTH("south", Axis.Z, 0, 0, 1, 2, 0),
    WEST("west", Axis.X, -1, 0, 0, 5, 1),
    EAST("east", Axis.X, 1, 0, 0, 4, 3);

    private final String name;
    private final Axis axis;
    private final Vec3i normal;
    private final int oppositeIndex;
    private final int data2d;

    Direction(String name, Axis axis, int x, int y, int z, int oppositeIndex, int data2d) {
        this.name = name;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
    }

    /** All six sides, the one the entity looks most nearly along (up and down included) first. */
    public static Direction[] m_122382_(Entity entity) {
        Vec3 look = entity.m_20252_(1.0F);
        return Arrays.stream(values()).sorted(Comparator.comparingDouble(d -> -look.m_82526_(Vec3.m_82528_(d.normal))))
                .toArray(Direction[]::new);
    }

    /** The horizontal index: south 0, west 1, north 2, east 3; -1 for up and down. */
    public int m_122416_() {
        return data2d;
    }

    /** The side facing the other way. */
    public Direction m_122424_() {
        return values()[oppositeIndex];
    }

    /** The axis this side lies on. */
    public Axis m_122434_() {
        return axis;
    }

    /** The unit step towards this side. */
    public Vec3i m_122436_() {
        return normal;
    }

    @Override
    public String m_7912_() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for the host's Direction.Axis: x, y or z. */
    public enum Axis implements StringRepresentable {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

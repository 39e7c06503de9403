package com.mojang.math;

import org.joml.Quaternionf;

/** Stand-in for the host's Axis: a rotation axis giving JOML quaternions. */
@FunctionalInterface
public interface Axis {
    Axis f_252495_ = radians -> new Quaternionf().rotationX(-radians);
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    /** The rotation by the angle in radians about this axis. */
    Quaternionf rotation(float radians);

    /** The rotation by the angle in degrees about this axis. */
    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}

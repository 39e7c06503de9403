package com.mojang.blaze3d.shaders;

/** Stand-in for the host's FogShape. */
public enum FogShape {
    SPHERE,
    CYLINDER
}

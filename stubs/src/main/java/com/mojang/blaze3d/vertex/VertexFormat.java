package com.mojang.blaze3d.vertex;

/** Stand-in for the host's VertexFormat: only its draw modes are named. */
public class VertexFormat {

    /** Stand-in for the host's VertexFormat.Mode. */
    public enum Mode {
        QUADS
    }
}

package com.mojang.blaze3d.vertex;

/** Stand-in for the host's DefaultVertexFormat: the formats callers name. */
public class DefaultVertexFormat {
    /** Position and texture coordinates. */
    public static final VertexFormat f_85817_ = new VertexFormat();
}

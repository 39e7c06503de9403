package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in for the host's BufferBuilder: keeps each finished vertex's position, after the pose,
 * and its texture coordinates until m_231175_ hands them on.
 */
public class BufferBuilder implements VertexConsumer {
    private final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position = new Vector3f();
    private float u;
    private float v;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices.clear();
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        position = pose.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(position, u, v));
    }

    /** Ends the batch and hands its vertices on. */
    public RenderedBuffer m_231175_() {
        RenderedBuffer buffer = new RenderedBuffer(List.copyOf(vertices));
        vertices.clear();
        return buffer;
    }

    /** One finished vertex. */
    public record Vertex(Vector3f position, float u, float v) {
    }

    /** Stand-in for the host's BufferBuilder.RenderedBuffer: the vertices of one batch. */
    public record RenderedBuffer(List<Vertex> vertices) {
    }
}

package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host's BufferUploader: each draw is recorded with the shader texture and
 * colour it would use. Nothing is drawn.
 */
public class BufferUploader {
    private static final List<Draw> DRAWS = new ArrayList<>();

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        DRAWS.add(new Draw(RenderSystem.getShaderTexture(), RenderSystem.getShaderColor(), buffer.vertices()));
    }

    /** Every draw so far, oldest first. */
    public static List<Draw> draws() {
        return DRAWS;
    }

    /** One recorded draw. */
    public record Draw(ResourceLocation texture, float[] color, List<BufferBuilder.Vertex> vertices) {
    }
}

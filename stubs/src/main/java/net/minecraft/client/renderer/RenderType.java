package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host's RenderType: a key naming the factory that made it and, for entity
 * types, the texture. Nothing is drawn with it.
 */
public class RenderType {
    private static final RenderType CUTOUT = new RenderType("m_110463_", null);
    private static final RenderType TRANSLUCENT = new RenderType("m_110466_", null);
    private static final RenderType WATER_MASK = new RenderType("m_110478_", null);
    private static final RenderType LINES = new RenderType("m_173247_", null);

    private final String kind;
    private final ResourceLocation texture;

    private RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("m_110458_", texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return new RenderType("m_234338_", texture);
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    public static RenderType m_110478_() {
        return WATER_MASK;
    }

    public static RenderType m_173247_() {
        return LINES;
    }

    /** The texture this type draws with, or null for the block and line types. */
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && kind.equals(other.kind) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, texture);
    }

    @Override
    public String toString() {
        return texture == null ? kind : kind + "[" + texture + "]";
    }
}

package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's CubeListBuilder: collects cube definitions (origin, size, growth,
 * texture offset, mirror flag) for one part.
 */
public class CubeListBuilder {
    final List<CubeDefinition> cubes = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return m_171488_(x, y, z, width, height, depth, new CubeDeformation(0.0F));
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth,
                                     CubeDeformation deformation) {
        cubes.add(new CubeDefinition(x, y, z, width, height, depth, deformation.grow, u, v, mirror));
        return this;
    }

    /** One cube as defined: origin, size, growth on each side, texture offset and mirror flag. */
    record CubeDefinition(float x, float y, float z, float width, float height, float depth, float grow,
                          int u, int v, boolean mirror) {
    }
}

package net.minecraft.client.particle;

/** Stand-in for the host's ParticleRenderType: how a particle's sheet is drawn. */
public final class ParticleRenderType {
    public static final ParticleRenderType f_107430_ = new ParticleRenderType();

    private ParticleRenderType() {
    }
}

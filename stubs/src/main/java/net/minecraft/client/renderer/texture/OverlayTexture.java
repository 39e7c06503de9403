package net.minecraft.client.renderer.texture;

/** Stand-in for the host's OverlayTexture: the packed overlay value meaning no tint. */
public final class OverlayTexture {
    public static final int f_118083_ = 10 << 16;

    private OverlayTexture() {
    }
}

package net.minecraft.world.entity.decoration;

/** Stand-in for the host's PaintingVariant: a painting's size in pixels (16 per block). */
public class PaintingVariant {
    private final int width;
    private final int height;

    public PaintingVariant(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}

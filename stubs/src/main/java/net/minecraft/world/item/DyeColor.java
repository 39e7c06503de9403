package net.minecraft.world.item;

/** Stand-in for the host's DyeColor: the sixteen dye colours, by id, with their tint and text colour. */
public enum DyeColor {
    WHITE(0xF9FFFE),
    ORANGE(0xF9801D),
    MAGENTA(0xC74EBD),
    LIGHT_BLUE(0x3AB3DA),
    YELLOW(0xFED83D),
    LIME(0x80C71F),
    PINK(0xF38BAA),
    GRAY(0x474F52),
    LIGHT_GRAY(0x9D9D97),
    CYAN(0x169C9C),
    PURPLE(0x8932B8),
    BLUE(0x3C44AA),
    BROWN(0x835432),
    GREEN(0x5E7C16),
    RED(0xB02E26),
    BLACK(0x1D1D21);

    private final int rgb;

    DyeColor(int rgb) {
        this.rgb = rgb;
    }

    /** The colour's id (0 white to 15 black). */
    public int m_41060_() {
        return ordinal();
    }

    /** The colour with that id; white for an unknown id. */
    public static DyeColor m_41053_(int id) {
        DyeColor[] values = values();
        return id >= 0 && id < values.length ? values[id] : WHITE;
    }

    /** Red, green and blue between 0 and 1, for tinting textures. */
    public float[] m_41068_() {
        return new float[] {((rgb >> 16) & 0xFF) / 255.0F, ((rgb >> 8) & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F};
    }

    /** The colour of sign text written with this dye, as 0xRRGGBB. */
    public int m_41071_() {
        return this == BLACK ? 0 : rgb;
    }
}

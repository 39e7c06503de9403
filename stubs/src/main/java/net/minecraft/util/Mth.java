package net.minecraft.util;

/** Stand-in for the host's Mth: small float and double maths helpers. */
public class Mth {
    private Mth() {
    }

    /** Sine of an angle in radians. */
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    /** Cosine of an angle in radians. */
    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    /** Linear interpolation from start to end by delta (floats). */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Linear interpolation from start to end by delta (doubles). */
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** The value held between min and max. */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Whether two floats are equal within 1e-5. */
    public static boolean m_14033_(float a, float b) {
        return Math.abs(b - a) < 1.0E-5F;
    }

    /** The square of an int. */
    public static int m_144944_(int value) {
        return value * value;
    }

    /** An RGB colour (0xRRGGBB) from hue, saturation and value, each 0..1. */
    public static int m_14169_(float hue, float saturation, float value) {
        int sector = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - (float) Math.floor(hue * 6.0F);
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float r;
        float g;
        float b;
        switch (sector) {
            case 0 -> { r = value; g = t; b = p; }
            case 1 -> { r = q; g = value; b = p; }
            case 2 -> { r = p; g = value; b = t; }
            case 3 -> { r = p; g = q; b = value; }
            case 4 -> { r = t; g = p; b = value; }
            default -> { r = value; g = p; b = q; }
        }
        int ri = Math.max(0, Math.min(255, (int) (r * 255.0F)));
        int gi = Math.max(0, Math.min(255, (int) (g * 255.0F)));
        int bi = Math.max(0, Math.min(255, (int) (b * 255.0F)));
        return ri << 16 | gi << 8 | bi;
    }
}

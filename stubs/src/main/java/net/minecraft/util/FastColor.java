package net.minecraft.util;

/** Stand-in for the host's FastColor: packing and unpacking of colours. */
public class FastColor {
    private FastColor() {
    }

    /** Stand-in for the host's FastColor.ARGB32: colours packed as 0xAARRGGBB. */
    public static class ARGB32 {
        private ARGB32() {
        }

        /** The red part, 0..255. */
        public static int m_13665_(int color) {
            return color >> 16 & 0xFF;
        }

        /** The green part, 0..255. */
        public static int m_13667_(int color) {
            return color >> 8 & 0xFF;
        }

        /** The blue part, 0..255. */
        public static int m_13669_(int color) {
            return color & 0xFF;
        }

        /** Packs alpha, red, green and blue (each 0..255). */
        public static int m_13660_(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }
}

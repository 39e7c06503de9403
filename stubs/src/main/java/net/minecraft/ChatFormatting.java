/*
 * Only seven colours; the game's ChatFormatting has sixteen plus styles.
 */
package net.minecraft;

/** Stand-in for the host's ChatFormatting: text colours. */
public enum ChatFormatting {
    GOLD('6', 0xFFAA00),
    GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555),
    GREEN('a', 0x55FF55),
    AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555),
    YELLOW('e', 0xFFFF55);

    private final char code;
    private final int color;

    ChatFormatting(char code, int color) {
        this.code = code;
        this.color = color;
    }

    /** The RGB colour. */
    public int color() {
        return color;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.Objects;

/** Stand-in for the host's Style: a text colour; each change returns a new style. */
public final class Style {
    public static final Style f_131099_ = new Style(null);

    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    /** The same style with an RGB colour. */
    public Style m_178520_(int rgb) {
        return new Style(rgb);
    }

    /** The same style with the formatting's colour. */
    public Style withFormat(ChatFormatting formatting) {
        return new Style(formatting.color());
    }

    /** The RGB colour, or null when none is set. */
    public Integer getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(s.color, color);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(color);
    }
}

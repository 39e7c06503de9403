package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

/**
 * Stand-in for the host's Font: a fixed-width font, 6 pixels a character and 9 a line. Text drawn
 * in the world is recorded; nothing is drawn.
 */
public class Font {
    private static final int CHAR_WIDTH = 6;

    private final List<String> drawnInWorld = new ArrayList<>();

    /** The width of a plain string. */
    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int m_92852_(Component text) {
        return width(text.getString());
    }

    public int m_92724_(FormattedCharSequence text) {
        return width(text.text());
    }

    /**
     * Breaks the text at spaces into lines no wider than maxWidth; a word longer than a line is
     * cut. Empty text gives no lines.
     */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ", -1)) {
            while (word.length() > perLine) {
                if (line.length() > 0) {
                    lines.add(sequence(line.toString()));
                    line.setLength(0);
                }
                lines.add(sequence(word.substring(0, perLine)));
                word = word.substring(perLine);
            }
            int needed = line.length() == 0 ? word.length() : line.length() + 1 + word.length();
            if (needed > perLine) {
                lines.add(sequence(line.toString()));
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        if (line.length() > 0) {
            lines.add(sequence(line.toString()));
        }
        return lines;
    }

    public void m_168645_(FormattedCharSequence text, float x, float y, int color, int outlineColor, Matrix4f pose,
                          MultiBufferSource buffer, int packedLight) {
        drawnInWorld.add(text.text());
    }

    public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                         MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLight) {
        drawnInWorld.add(text.text());
        return (int) x + m_92724_(text);
    }

    /** The text lines drawn in the world so far, in order. */
    public List<String> drawnInWorld() {
        return drawnInWorld;
    }

    private static FormattedCharSequence sequence(String text) {
        return () -> text;
    }

    /** Stand-in for the host's Font.DisplayMode. */
    public enum DisplayMode {
        POLYGON_OFFSET
    }
}

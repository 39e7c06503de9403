package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

/**
 * Stand-in for the host's GuiGraphics: records each string, blit and fill with its screen position
 * (after the pose's translation and scale). Nothing is drawn.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        record("blit", texture.toString(), x, y, width, height, 0);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture.toString(), x, y, width, height, 0);
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        record("fill", "", minX, minY, maxX - minX, maxY - minY, color);
    }

    /** Draws the text centred on x. */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        record("text", s, x - font.width(s) / 2, y, font.width(s), 9, color);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        record("text", text, x, y, font.width(text), 9, color);
        return x + font.width(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    /** Everything recorded so far, in drawing order. */
    public List<Drawn> drawn() {
        return drawn;
    }

    /** The text of every string recorded so far, in drawing order. */
    public List<String> strings() {
        return drawn.stream().filter(d -> d.kind().equals("text")).map(Drawn::what).toList();
    }

    private void record(String kind, String what, int x, int y, int width, int height, int color) {
        Vector3f corner = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0.0F));
        Vector3f far = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x + width, y + height, 0.0F));
        drawn.add(new Drawn(kind, what, Math.round(corner.x), Math.round(corner.y),
                Math.round(far.x - corner.x), Math.round(far.y - corner.y), color));
    }

    /**
     * One recorded draw: kind is "text", "blit" or "fill"; what is the string or the texture.
     */
    public record Drawn(String kind, String what, int x, int y, int width, int height, int color) {
    }
}

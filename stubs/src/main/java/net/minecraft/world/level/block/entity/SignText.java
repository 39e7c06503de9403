package net.minecraft.world.level.block.entity;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.DyeColor;

/** Stand-in for the host's SignText: the four lines of one sign face, their dye colour and glow. */
public class SignText {
    public static final int LINES = 4;

    private final Component[] messages;
    private final DyeColor color;
    private final boolean glowing;

    /** An empty black face without glow. */
    public SignText() {
        this(emptyMessages(), DyeColor.BLACK, false);
    }

    public SignText(Component[] messages, DyeColor color, boolean glowing) {
        this.messages = messages.clone();
        this.color = color;
        this.glowing = glowing;
    }

    private static Component[] emptyMessages() {
        Component[] lines = new Component[LINES];
        for (int i = 0; i < LINES; i++) {
            lines[i] = Component.m_237119_();
        }
        return lines;
    }

    /** The four lines run through the formatter. */
    public FormattedCharSequence[] m_277130_(boolean filtered, Function<Component, FormattedCharSequence> formatter) {
        FormattedCharSequence[] lines = new FormattedCharSequence[LINES];
        for (int i = 0; i < LINES; i++) {
            lines[i] = formatter.apply(messages[i]);
        }
        return lines;
    }

    /** Whether the text glows. */
    public boolean m_276843_() {
        return glowing;
    }

    /** The dye colour of the text. */
    public DyeColor m_276773_() {
        return color;
    }

    /** One line. */
    public Component getMessage(int line) {
        return messages[line];
    }

    /** A copy with one line replaced. */
    public SignText setMessage(int line, Component message) {
        Component[] lines = messages.clone();
        lines[line] = message;
        return new SignText(lines, color, glowing);
    }

    /** A copy with another dye colour. */
    public SignText setColor(DyeColor color) {
        return new SignText(messages, color, glowing);
    }

    /** A copy with the glow set. */
    public SignText setHasGlowingText(boolean glowing) {
        return new SignText(messages, color, glowing);
    }

    /** The face as a tag: its lines as plain text, its colour id and its glow. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < LINES; i++) {
            tag.m_128359_("message" + i, messages[i].getString());
        }
        tag.m_128405_("color", color.m_41060_());
        tag.m_128379_("has_glowing_text", glowing);
        return tag;
    }

    /** A face read from a tag written by {@link #save()}. */
    public static SignText load(CompoundTag tag) {
        Component[] lines = new Component[LINES];
        for (int i = 0; i < LINES; i++) {
            lines[i] = Component.m_237113_(tag.m_128461_("message" + i));
        }
        return new SignText(lines, DyeColor.m_41053_(tag.m_128451_("color")), tag.m_128471_("has_glowing_text"));
    }
}

package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/** Stand-in for the host's MutableComponent: a component whose siblings and style can change. */
public class MutableComponent implements Component {
    private final String text;
    private final String translationKey;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    private MutableComponent(String text, String translationKey, Object[] args) {
        this.text = text;
        this.translationKey = translationKey;
        this.args = args;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object[] args) {
        return new MutableComponent(null, key, args);
    }

    /** The translation key, or null for a literal text. */
    public String getTranslationKey() {
        return translationKey;
    }

    /** The arguments of a translatable text. */
    public Object[] getArgs() {
        return args.clone();
    }

    /** Appends a literal text. */
    public MutableComponent m_130946_(String more) {
        return m_7220_(Component.m_237113_(more));
    }

    /** Appends a component. */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Adds a formatting (colour, bold...) to the style. */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = style.withFormat(formatting);
        return this;
    }

    /** Changes the style with the given function. */
    public MutableComponent m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    /** The style (colour, formats) of this component. */
    public Style style() {
        return style;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, translationKey, args);
        copy.style = style;
        siblings.forEach(s -> copy.siblings.add(s.m_6881_()));
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(translationKey != null ? translationKey : text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && java.util.Objects.equals(c.text, text)
                && java.util.Objects.equals(c.translationKey, translationKey) && Arrays.equals(c.args, args)
                && c.siblings.equals(siblings) && c.style.equals(style);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, translationKey, siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}

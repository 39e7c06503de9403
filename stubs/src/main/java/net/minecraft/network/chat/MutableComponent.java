package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

/** Stand-in for the host's MutableComponent: a component whose siblings and style can change. */
public class MutableComponent implements Component {
    private static Map<String, String> language;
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

    /**
     * A translatable text reads its translation (else its key) with the arguments put in, as the
     * host's language does.
     */
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(translationKey != null
                ? String.format(language().getOrDefault(translationKey, translationKey), args) : text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /** The entries of every assets/namespace/lang/en_us.json on the class path, read on first use. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                        for (Path file : namespaces.map(n -> n.resolve("lang/en_us.json"))
                                .filter(Files::isRegularFile).toList()) {
                            JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                    .forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Could not read the language files", e);
            }
        }
        return language;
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

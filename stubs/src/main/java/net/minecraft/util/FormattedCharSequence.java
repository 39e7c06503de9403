package net.minecraft.util;

/** Stand-in for the host's FormattedCharSequence: a line of text ready to draw. */
@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = () -> "";

    /** The plain text of the line. */
    String text();
}

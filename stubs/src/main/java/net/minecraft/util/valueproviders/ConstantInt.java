package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** Stand-in for the host's ConstantInt: always the same int. */
public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    /** A provider always giving the value. */
    public static ConstantInt m_146483_(int value) {
        return new ConstantInt(value);
    }

    @Override
    public int sample(RandomSource random) {
        return value;
    }
}

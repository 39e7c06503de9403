package net.minecraft.util;

import java.util.Random;

/** Stand-in for the host's RandomSource: a source of random numbers. */
public interface RandomSource {
    /** A new random source with a random seed. */
    static RandomSource create() {
        return new JavaRandom(new Random());
    }

    /** A new random source with the given seed. */
    static RandomSource create(long seed) {
        return new JavaRandom(new Random(seed));
    }

    /** Starts the sequence again from the seed. */
    void m_188584_(long seed);

    /** An int from 0 (inclusive) to bound (exclusive). */
    int m_188503_(int bound);

    /** A float from 0 to 1. */
    float m_188501_();

    /** A double from 0 to 1. */
    double m_188500_();

    /** A normally distributed double (mean 0, deviation 1). */
    double m_188583_();

    /** Stand-in for the host's random sources, over {@link java.util.Random}. */
    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(Random random) {
            this.random = random;
        }

        @Override
        public void m_188584_(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public float m_188501_() {
            return random.nextFloat();
        }

        @Override
        public double m_188500_() {
            return random.nextDouble();
        }

        @Override
        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}

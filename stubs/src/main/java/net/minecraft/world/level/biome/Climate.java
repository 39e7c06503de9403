package net.minecraft.world.level.biome;

/** Stand-in for the host's Climate: the climate ranges a biome is picked for. */
public class Climate {

    /** A box in the six climate dimensions, with an offset. */
    public static ParameterPoint m_186798_(Parameter temperature, Parameter humidity, Parameter continentalness,
                                           Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    /** Stand-in for the host's Climate.Parameter: a closed range of one climate value. */
    public record Parameter(float min, float max) {

        /** The range from min to max. */
        public static Parameter m_186822_(float min, float max) {
            return new Parameter(min, max);
        }

        /** The range holding only the value. */
        public static Parameter m_186820_(float value) {
            return new Parameter(value, value);
        }
    }

    /** Stand-in for the host's Climate.ParameterPoint: one range per climate value and an offset. */
    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness,
                                 Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
    }
}

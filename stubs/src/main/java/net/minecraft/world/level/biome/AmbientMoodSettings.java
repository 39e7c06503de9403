package net.minecraft.world.level.biome;

/** Stand-in for the host's AmbientMoodSettings: the ambient cave sounds of a biome. */
public class AmbientMoodSettings {
    /** The usual cave sounds. */
    public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings();

    private AmbientMoodSettings() {
    }
}

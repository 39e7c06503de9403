package net.minecraft.sounds;

/** Stand-in for the host's Musics: makers of background music. */
public class Musics {
    private Musics() {
    }

    /** In-game music playing the track now and then. */
    public static Music m_263184_(SoundEvent event) {
        return new Music(event);
    }
}

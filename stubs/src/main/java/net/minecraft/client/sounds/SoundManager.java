package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/** Stand-in for the host's SoundManager: records each sound played; nothing is heard. */
public class SoundManager {
    private final List<SimpleSoundInstance> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        played.add(sound);
    }

    /** The sounds played so far, in order. */
    public List<SimpleSoundInstance> played() {
        return played;
    }
}

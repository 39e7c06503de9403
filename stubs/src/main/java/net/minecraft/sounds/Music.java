package net.minecraft.sounds;

/** Stand-in for the host's Music: a background music track. */
public class Music {
    private final SoundEvent event;

    public Music(SoundEvent event) {
        this.event = event;
    }

    /** The track. */
    public SoundEvent getEvent() {
        return event;
    }
}

package net.minecraft.sounds;

/** Stand-in for the host's SoundSource: the volume category a sound plays in. */
public enum SoundSource {
    BLOCKS,
    HOSTILE,
    PLAYERS
}

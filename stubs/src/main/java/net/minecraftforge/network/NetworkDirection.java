package net.minecraftforge.network;

/** Stand-in for the host's NetworkDirection: which way a play packet travels. */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}

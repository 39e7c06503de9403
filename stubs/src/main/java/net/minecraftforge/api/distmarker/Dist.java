package net.minecraftforge.api.distmarker;

/** Stand-in for the host's Dist: the physical side a game runs as. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}

package net.minecraft.network;

/** Stand-in for the host's Connection: the link to the other side; one JVM here, so it holds nothing. */
public class Connection {
}

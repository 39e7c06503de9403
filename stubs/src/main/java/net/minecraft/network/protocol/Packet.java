package net.minecraft.network.protocol;

/** Stand-in for the host's Packet: a message for a listener of type T on the other side. */
public interface Packet<T> {
}

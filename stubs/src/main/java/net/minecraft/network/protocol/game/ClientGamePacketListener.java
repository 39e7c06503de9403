package net.minecraft.network.protocol.game;

/** Stand-in for the host's ClientGamePacketListener: the client side that game packets go to. */
public interface ClientGamePacketListener {
}

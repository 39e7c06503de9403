/*
 * Sets up one versioned network channel and registers three client-to-server packets on it, each
 * with a decoder, an encoder and a main-thread handler. The static send helpers build a packet and
 * send it over the same channel. register must run before any send call. Packet ids come from a
 * counter in registration order, so both sides need the same order.
 */
package net.valnerel.Odyssey.teleporter.plus.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class TeleporterPlusNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The client check and the server check accept only a version string equal to "1", so a peer
     * with any other value is rejected.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.parse("odyssey_cnm:teleporter_plus_network"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * One counter is shared by every registration: the first packet gets 0, the next 1 and the
     * third 2.
     */
    private static int packetId = 0;
    private static int id() {
        // Post-increment returns the current value before advancing it.
        return packetId++;
    }

    public static void register() {
        INSTANCE.messageBuilder(SelectPositionPlusPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(SelectPositionPlusPacket::new)
                .encoder(SelectPositionPlusPacket::toBytes)
                .consumerMainThread(SelectPositionPlusPacket::handle)
                .add();

        INSTANCE.messageBuilder(TeleportPlusPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(TeleportPlusPacket::new)
                .encoder(TeleportPlusPacket::toBytes)
                .consumerMainThread(TeleportPlusPacket::handle)
                .add();

        INSTANCE.messageBuilder(TeleportPos3Packet.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(TeleportPos3Packet::new)
                .encoder(TeleportPos3Packet::toBytes)
                .consumerMainThread(TeleportPos3Packet::handle)
                .add();
    }

    public static void sendSelectPositionPacket(int positionNumber) {
        INSTANCE.sendToServer(new SelectPositionPlusPacket(positionNumber));
    }

    public static void sendTeleportPacket(int positionNumber) {
        INSTANCE.sendToServer(new TeleportPlusPacket(positionNumber));
    }

    /**
     * Unlike the other two senders, this one passes raw coordinates rather than a position number.
     */
    public static void sendTeleportPos3Packet(double x, double y, double z) {
        INSTANCE.sendToServer(new TeleportPos3Packet(x, y, z));
    }
}

package net.valnerel.Odyssey.teleporter.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Channel of the basic teleporter. It carries the screen's select and teleport requests to the
 * server, separately from the Teleporter Plus channel.
 */
public class TeleporterNetworking {
    /**
     * Both sides accept a peer only if its version string equals this one. Bump it whenever any
     * packet layout changes.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.parse("odyssey_cnm:teleporter_network"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Ids are handed out in call order, so the order of messageBuilder calls in register() fixes
     * each packet's id.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }

    /**
     * Meant to run once, from common setup.
     */
    public static void register() {
        INSTANCE.messageBuilder(SelectPositionPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(SelectPositionPacket::new)
                .encoder(SelectPositionPacket::toBytes)
                .consumerMainThread(SelectPositionPacket::handle)
                .add();

        INSTANCE.messageBuilder(TeleportPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(TeleportPacket::new)
                .encoder(TeleportPacket::toBytes)
                .consumerMainThread(TeleportPacket::handle)
                .add();
    }

    public static void sendSelectPos1Packet() {
        INSTANCE.sendToServer(new SelectPositionPacket(1));
    }

    public static void sendSelectPos2Packet() {
        INSTANCE.sendToServer(new SelectPositionPacket(2));
    }

    public static void sendTeleportPos1Packet() {
        INSTANCE.sendToServer(new TeleportPacket(1));
    }

    public static void sendTeleportPos2Packet() {
        INSTANCE.sendToServer(new TeleportPacket(2));
    }
}

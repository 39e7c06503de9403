package net.valnerel.Odyssey.entity.variants;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Channel of the temperature variants. It carries the variant the server gave a mob to the
 * client's copy, since the persistent data getVariant reads is never sent by the host.
 */
public class TemperatureVariantNetworking {
    /**
     * Both sides accept a peer only if its version string equals this one. Bump it whenever the
     * packet layout changes.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.parse("odyssey_cnm:temperature_variant_network"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Meant to run once, from common setup.
     */
    public static void register() {
        INSTANCE.messageBuilder(TemperatureVariantPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(TemperatureVariantPacket::new)
                .encoder(TemperatureVariantPacket::toBytes)
                .consumerMainThread(TemperatureVariantPacket::handle)
                .add();
    }
}

package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Stand-in for the host's NetworkRegistry: makes named channels and keeps the link of the one
 * single-player game, the server-side player that packets sent to the server come from.
 */
public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    private static Supplier<ServerPlayer> serverPlayer;

    /**
     * Both sides run the same mod here, so the channel is refused only when its own version is not
     * accepted by either side's test. A name can be used once.
     */
    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                              Predicate<String> clientAcceptedVersions,
                                                              Predicate<String> serverAcceptedVersions) {
        if (CHANNELS.containsKey(name)) {
            throw new IllegalArgumentException("Network channel " + name + " already registered.");
        }
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        }
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.put(name, channel);
        return channel;
    }

    /** Set by the host when the player joins the integrated server (and again when it respawns). */
    public static void setServerPlayer(Supplier<ServerPlayer> player) {
        serverPlayer = player;
    }

    /** The player on the server side of the link; throws when no game is running. */
    public static ServerPlayer getServerPlayer() {
        ServerPlayer player = serverPlayer == null ? null : serverPlayer.get();
        if (player == null) {
            throw new IllegalStateException("Not connected to a server: no server player");
        }
        return player;
    }

    /** The names of the channels made so far, for the launcher's listing. */
    public static synchronized java.util.Set<ResourceLocation> channelNames() {
        return java.util.Collections.unmodifiableSet(CHANNELS.keySet());
    }
}

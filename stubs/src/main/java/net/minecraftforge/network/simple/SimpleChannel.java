/*
 * Messages never leave the process here: each send encodes the message, then at once decodes it
 * and runs its handler on the calling thread before the send returns, where Forge writes a packet
 * to the network connection and the receiving side handles it later.
 */
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for the host's SimpleChannel: message types registered under one-byte ids. A sent
 * message is encoded to bytes (id first), and on the receiving side decoded by its id and handed
 * to its handler.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    private record Message<M>(int id, Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    private synchronized void add(Message<?> message) {
        if (message.id() < 0 || message.id() > 255) {
            throw new IllegalArgumentException("Message id " + message.id() + " does not fit in a byte on " + name);
        }
        if (byId.containsKey(message.id()) || byType.containsKey(message.type())) {
            throw new IllegalStateException("Message " + message.type().getName() + " (id " + message.id() + ") registered twice on " + name);
        }
        byId.put(message.id(), message);
        byType.put(message.type(), message);
    }

    /**
     * Sends a message from the client to the server, where its handler runs with the server
     * player as sender.
     */
    public <M> void sendToServer(M message) {
        byte[] bytes = encode(message, NetworkDirection.PLAY_TO_SERVER);
        ServerPlayer sender = NetworkRegistry.getServerPlayer();
        receive(bytes, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /**
     * Sends a message from the server to the players of the target; the handler runs on the
     * client of each that has one.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        byte[] bytes = encode(message, NetworkDirection.PLAY_TO_CLIENT);
        for (ServerPlayer player : target.players()) {
            if (player.connection != null) {
                receive(bytes, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <M> byte[] encode(M message, NetworkDirection direction) {
        Message<M> entry = (Message<M>) byType.get(message.getClass());
        if (entry == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        if (entry.direction() != null && entry.direction() != direction) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " may only travel " + entry.direction());
        }
        if (entry.encoder() == null) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " has no encoder on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.unwrap().writeByte(entry.id());
        entry.encoder().accept(message, buf);
        byte[] bytes = new byte[buf.unwrap().readableBytes()];
        buf.unwrap().readBytes(bytes);
        return bytes;
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(byte[] bytes, NetworkEvent.Context context) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
        int id = buf.unwrap().readUnsignedByte();
        Message<M> entry;
        synchronized (this) {
            entry = (Message<M>) byId.get(id);
        }
        if (entry == null || entry.decoder() == null) {
            throw new IllegalStateException("Received unknown message id " + id + " on " + name);
        }
        M message = entry.decoder().apply(buf);
        if (entry.consumer() != null) {
            entry.consumer().accept(message, () -> context);
        }
        context.setPacketHandled(true);
    }

    /** Collects one message type's encoder, decoder and handler, then {@link #add()}s it. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * The handler, run on the receiving side's main thread.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            // The handler is called directly inside receive, not queued onto the main thread as
            // Forge does, so it runs on whichever thread sent the message.
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.add(new Message<>(id, type, direction, encoder, decoder, consumer));
        }
    }
}

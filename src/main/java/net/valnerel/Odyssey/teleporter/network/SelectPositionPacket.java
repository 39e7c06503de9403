/*
 * Client-to-server message carrying one int that puts the sender's teleporter into
 * position-selection mode. The int constructor builds it for sending, toBytes writes that int, and
 * the FriendlyByteBuf constructor reads it back, so encoding and decoding must stay a single int.
 * handle queues its work with enqueueWork. That work updates the sender's TELEPORTER_DATA
 * capability, sets two flags in the tag of the stack from m_21205_, and shows a translated
 * message.
 */
package net.valnerel.Odyssey.teleporter.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.valnerel.Odyssey.teleporter.TeleporterDataProvider;

public class SelectPositionPacket {
    /**
     * Only 1 and 2 have an effect in handle. Any other value is decoded and accepted but changes
     * nothing.
     */
    private final int positionNumber;

    public SelectPositionPacket(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    public SelectPositionPacket(FriendlyByteBuf buf) {
        this.positionNumber = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.positionNumber);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                player.getCapability(TeleporterDataProvider.TELEPORTER_DATA).ifPresent(teleporterData -> {
                    // The stack is fetched inside the capability callback, so nothing is touched
                    // when the capability is absent.
                    ItemStack teleporter = player.m_21205_();

                    if (positionNumber == 1) {
                        // Enable select mode
                        teleporterData.setSelectingPos1(true);
                        // The two tag flags are always written as a pair, one true and one false,
                        // so after this packet the stack never carries both as true.
                        teleporter.m_41784_().m_128379_("IsSelectingPos1", true);
                        teleporter.m_41784_().m_128379_("IsSelectingPos2", false);

                        player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter.selecting_pos1"), true);
                    }
                    else if (positionNumber == 2) {
                        // Enable select mode
                        teleporterData.setSelectingPos2(true);
                        teleporter.m_41784_().m_128379_("IsSelectingPos1", false);
                        teleporter.m_41784_().m_128379_("IsSelectingPos2", true);

                        player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter.selecting_pos2"), true);
                    }
                });
            }
        });
        return true;
    }
}

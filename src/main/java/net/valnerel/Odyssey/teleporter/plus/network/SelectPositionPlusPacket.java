/*
 * Carries a position choice from a client to the server, where it flags the held
 * TeleporterPlusItem stack as selecting position 1 or 2 and shows the player a status message. The
 * int is written by toBytes and read back by the buffer constructor, and handle does its work on
 * the server thread.
 */
package net.valnerel.Odyssey.teleporter.plus.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.valnerel.Odyssey.item.TeleporterPlusItem;

public class SelectPositionPlusPacket {
    private final int positionNumber;

    public SelectPositionPlusPacket(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    /**
     * Reads exactly the one int that toBytes writes, so the two must change together.
     */
    public SelectPositionPlusPacket(FriendlyByteBuf buf) {
        this.positionNumber = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.positionNumber);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // Nothing happens when getSender returns no server player.
            if (player != null) {
                ItemStack stack = player.m_21205_();
                if (stack.m_41720_() instanceof TeleporterPlusItem) {
                    // Mark the held teleporter as selecting the requested position and notify the player
                    if (positionNumber == 1) {
                        TeleporterPlusItem.setSelectingPos1(stack, true);
                        player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter_plus.selecting_pos1"), true);
                    } else if (positionNumber == 2) {
                        TeleporterPlusItem.setSelectingPos2(stack, true);
                        player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter_plus.selecting_pos2"), true);
                    }
                }
            }
        });
        // Reports the packet as handled whether or not the stack was changed.
        return true;
    }
}

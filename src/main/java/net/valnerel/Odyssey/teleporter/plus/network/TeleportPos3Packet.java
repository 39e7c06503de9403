package net.valnerel.Odyssey.teleporter.plus.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.valnerel.Odyssey.item.TeleporterPlusItem;

/**
 * Carries the coordinates typed into the Teleporter Plus screen. The server stores them as
 * position 3 on the held Teleporter Plus and moves the sender there, in the dimension the sender
 * is in, since position 3 has no dimension of its own.
 */
public class TeleportPos3Packet {
    private final double x;
    private final double y;
    private final double z;

    public TeleportPos3Packet(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public TeleportPos3Packet(FriendlyByteBuf buf) {
        // Same order as toBytes: x, y, z as doubles.
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) {
                return;
            }
            ItemStack stack = player.m_21205_();
            // Without a Teleporter Plus in the main hand nothing is stored and nobody moves.
            if (!(stack.m_41720_() instanceof TeleporterPlusItem)) {
                return;
            }
            // The values are stored as typed, without the block-centre offsets of pos1 and pos2.
            TeleporterPlusItem.setPos3(stack, x, y, z);
            String dimension = player.m_9236_().m_46472_().m_135782_().toString();
            if (TeleportPlusPacket.teleport(player, x, y, z, dimension)) {
                player.m_5661_(Component.m_237110_("item.odyssey_cnm.teleporter_plus.teleported", 3), true);
            }
        });
        return true;
    }
}

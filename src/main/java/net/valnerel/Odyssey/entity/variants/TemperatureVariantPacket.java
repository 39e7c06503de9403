package net.valnerel.Odyssey.entity.variants;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * The variant of one mob, by entity id, sent to a player who starts seeing it. The client writes
 * it where AdvancedVariantHelper.getVariant reads it.
 */
public class TemperatureVariantPacket {
    private final int entityId;
    private final int variant;

    public TemperatureVariantPacket(int entityId, int variant) {
        this.entityId = entityId;
        this.variant = variant;
    }

    public TemperatureVariantPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.variant = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeInt(this.variant);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(entityId);
            if (entity != null) {
                entity.getPersistentData().m_128405_("TemperatureVariant", variant);
            }
        });
        return true;
    }
}

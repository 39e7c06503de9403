/*
 * A boat without a chest, built on the YBRIAL_BOAT entity type. Its m_38369_ returns the
 * YBRIAL_BOAT item, its Boat.Type is fixed to OAK, and its spawn packet is a plain
 * ClientboundAddEntityPacket. The positional constructor sets m_6034_ and f_19854_–f_19856_ to the
 * same coordinates.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.item.ModItems;

public class YbrialBoatEntity extends Boat {
    public YbrialBoatEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public YbrialBoatEntity(Level level, double x, double y, double z) {
        this(ModEntities.YBRIAL_BOAT.get(), level);
        this.m_6034_(x, y, z);
        // Gives f_19854_–f_19856_ the same coordinates just passed to m_6034_.
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    @Override
    public Item m_38369_() {
        // Comes from the item registry, not from the OAK type below.
        return ModItems.YBRIAL_BOAT.get();
    }

    @Override
    public Boat.Type m_28554_() {
        // Use OAK as base type
        return Boat.Type.OAK;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}

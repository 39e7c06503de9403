/*
 * A chest boat built on the YBRIAL_CHEST_BOAT entity type. Its m_38369_ returns the
 * YBRIAL_CHEST_BOAT item, its Boat.Type is always OAK, and its spawn packet is a plain
 * ClientboundAddEntityPacket. The positional constructor sets the position and the old-position
 * fields to the same coordinates.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.item.ModItems;

public class YbrialChestBoatEntity extends ChestBoat {
    public YbrialChestBoatEntity(EntityType<? extends ChestBoat> type, Level level) {
        super(type, level);
    }

    public YbrialChestBoatEntity(Level level, double x, double y, double z) {
        this(ModEntities.YBRIAL_CHEST_BOAT.get(), level);
        this.m_6034_(x, y, z);
        // Initialize old position to the spawn position
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    @Override
    public Item m_38369_() {
        // Comes from the item registry, separate from the boat type.
        return ModItems.YBRIAL_CHEST_BOAT.get();
    }

    @Override
    public Boat.Type m_28554_() {
        // Fixed to OAK for every instance, with no choice made per boat.
        return Boat.Type.OAK;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Builds the packet from this entity only, with no extra spawn data.
        return new ClientboundAddEntityPacket(this);
    }
}

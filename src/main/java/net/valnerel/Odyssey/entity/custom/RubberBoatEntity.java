/*
 * Boat whose variant is always OAK and which drops the RUBBER_BOAT item from ModItems as its item.
 * It spawns on clients through the standard add-entity packet.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.item.ModItems;

public class RubberBoatEntity extends Boat {
    public RubberBoatEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }
    public RubberBoatEntity(Level level, double x, double y, double z) {
        this(ModEntities.RUBBER_BOAT.get(), level);
        this.m_6034_(x, y, z);
        // Setting the previous-tick position to the same point keeps the first frames from
        // blending in from the default position instead of the spawn point.
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    @Override
    public Item m_38369_() {
        return ModItems.RUBBER_BOAT.get();
    }

    // Usa la variante OAK
    @Override
    public Boat.Type m_28554_() {
        return Boat.Type.OAK;
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() {
        return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this);
    }
}

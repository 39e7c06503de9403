/*
 * Copies an entity's fields when built; unlike the game's packet, which packs rotations into bytes
 * and motion into shorts, the values keep full precision here.
 */
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for the host's ClientboundAddEntityPacket: tells the client an entity appeared, with its
 * type, id, uuid, position, rotation and motion.
 */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final EntityType<?> type;
    private final int id;
    private final UUID uuid;
    private final double x;
    private final double y;
    private final double z;
    private final float yRot;
    private final float xRot;
    private final Vec3 motion;

    public ClientboundAddEntityPacket(Entity entity) {
        this.type = entity.m_6095_();
        this.id = entity.m_19879_();
        this.uuid = entity.m_20148_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
        this.yRot = entity.m_146908_();
        this.xRot = entity.m_146909_();
        this.motion = entity.m_20184_();
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public Vec3 getMotion() {
        return motion;
    }
}

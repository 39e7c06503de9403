package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's ClientPacketListener: the client's end of its player's connection. The
 * client level's copies of the server's entities are made and kept from what the server sends,
 * found by the ids the server gave them; a change of dimension gives the client a new level.
 */
public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A new entity of the packet's type, made on the client level from the packet, joins it. */
    public void handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.getType().m_20615_(minecraft.f_91073_);
        if (entity != null) {
            entity.recreateFromPacket(packet);
            entity.m_20256_(packet.getMotion());
            minecraft.f_91073_.m_7967_(entity);
        }
    }

    public void handleSetEntityData(int id, List<SynchedEntityData.DataValue<?>> values) {
        Entity entity = minecraft.f_91073_.m_6815_(id);
        if (entity != null) {
            entity.m_20088_().assignValues(values);
        }
    }

    public void handleMoveEntity(int id, double x, double y, double z, float yRot, float xRot, Vec3 motion, boolean onGround) {
        Entity entity = minecraft.f_91073_.m_6815_(id);
        if (entity != null) {
            entity.m_6034_(x, y, z);
            entity.m_146922_(yRot);
            entity.m_146926_(xRot);
            entity.m_20256_(motion);
            entity.setOnGround(onGround);
        }
    }

    public void handleRotateHead(int id, float yHeadRot) {
        Entity entity = minecraft.f_91073_.m_6815_(id);
        if (entity != null) {
            entity.m_5616_(yHeadRot);
        }
    }

    public void handleEntityEvent(int id, byte event) {
        Entity entity = minecraft.f_91073_.m_6815_(id);
        if (entity != null) {
            entity.m_7822_(event);
        }
    }

    public void handleSetEquipment(int id, EquipmentSlot slot, ItemStack stack) {
        if (minecraft.f_91073_.m_6815_(id) instanceof LivingEntity entity) {
            entity.setItemSlot(slot, stack);
        }
    }

    /** An effect the server gave the entity (null: the effect ended). */
    public void handleMobEffect(int id, MobEffect effect, @Nullable MobEffectInstance instance) {
        if (minecraft.f_91073_.m_6815_(id) instanceof LivingEntity entity) {
            entity.setEffectFromServer(effect, instance);
        }
    }

    public void handleRemoveEntity(int id) {
        Entity entity = minecraft.f_91073_.m_6815_(id);
        if (entity != null) {
            entity.m_146870_();
        }
    }

    /** The player entered another dimension: a new client level of it, and a new local player there with the same id. */
    public void handleRespawn(ResourceKey<Level> dimension) {
        LocalPlayer old = minecraft.f_91074_;
        enterLevel(dimension, minecraft.f_91073_.m_9598_(), old.m_20183_(), old.m_146908_(), old.name(), old.m_19879_());
    }

    /** The client shows a new level of the dimension, with its local player in it under the server player's id. */
    public void enterLevel(ResourceKey<Level> dimension, RegistryAccess registries, BlockPos pos, float yRot, String name, int id) {
        ClientLevel level = new ClientLevel(dimension);
        level.setRegistryAccess(registries);
        LocalPlayer player = new LocalPlayer(level, pos, yRot, name);
        player.m_20234_(id);
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = player;
        level.m_7967_(player);
    }
}

package net.valnerel.Odyssey.teleporter.plus.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.network.NetworkEvent;
import net.valnerel.Odyssey.item.TeleporterPlusItem;
import net.valnerel.Odyssey.sound.ModSounds;

/**
 * Asks the server to move the sender to position 1 or 2 stored on the Teleporter Plus in its main
 * hand. The positions live on the stack, not on the player, so a different Teleporter Plus leads
 * elsewhere. The number travels as a single int.
 */
public class TeleportPlusPacket {
    private final int positionNumber;

    public TeleportPlusPacket(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    public TeleportPlusPacket(FriendlyByteBuf buf) {
        // Must read exactly what toBytes writes (one int).
        this.positionNumber = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.positionNumber);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) {
                return;
            }
            ItemStack stack = player.m_21205_();
            // Without a Teleporter Plus in the main hand nothing happens and no message is sent.
            if (!(stack.m_41720_() instanceof TeleporterPlusItem)) {
                return;
            }

            double x, y, z;
            String dimension;
            if (positionNumber == 1) {
                if (!TeleporterPlusItem.hasPos1(stack)) {
                    player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter_plus.no_pos1"), true);
                    return;
                }
                x = TeleporterPlusItem.getXPos1(stack);
                y = TeleporterPlusItem.getYPos1(stack);
                z = TeleporterPlusItem.getZPos1(stack);
                dimension = TeleporterPlusItem.getDimension1(stack);
            } else if (positionNumber == 2) {
                if (!TeleporterPlusItem.hasPos2(stack)) {
                    player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter_plus.no_pos2"), true);
                    return;
                }
                x = TeleporterPlusItem.getXPos2(stack);
                y = TeleporterPlusItem.getYPos2(stack);
                z = TeleporterPlusItem.getZPos2(stack);
                dimension = TeleporterPlusItem.getDimension2(stack);
            } else {
                // Any other number is ignored.
                return;
            }

            if (teleport(player, x, y, z, dimension)) {
                player.m_5661_(Component.m_237110_("item.odyssey_cnm.teleporter_plus.teleported", positionNumber), true);
            }
        });
        return true;
    }

    /**
     * Moves the player to x, y, z in the named dimension, with particles and the teleport sound at
     * both ends. A dimension the server does not have is reported to the player and returns false
     * without moving anyone. TeleportPos3Packet uses this too.
     */
    static boolean teleport(ServerPlayer player, double x, double y, double z, String dimension) {
        MinecraftServer server = player.f_8924_;
        ResourceLocation dimensionLocation = ResourceLocation.parse(dimension);
        ResourceKey<Level> targetDimension = ResourceKey.m_135785_(Registries.f_256858_, dimensionLocation);
        ServerLevel targetLevel = server.m_129880_(targetDimension);

        if (targetLevel == null) {
            player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter_plus.invalid_dimension"), true);
            return false;
        }

        spawnTeleportParticles(player.m_284548_(), player.m_20185_(), player.m_20186_() + 1, player.m_20189_());
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.TELEPORTER_TP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        if (player.m_9236_().m_46472_() == targetDimension) {
            // Same dimension: a plain move, and the fall so far is forgotten.
            player.m_6021_(x, y, z);
            player.f_19789_ = 0.0F;
        } else {
            player.changeDimension(targetLevel, new ITeleporter() {
                @Override
                public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
                    entity = repositionEntity.apply(false);
                    entity.m_6021_(x, y, z);
                    entity.f_19789_ = 0.0F;
                    return entity;
                }
            });
        }

        spawnTeleportParticles(targetLevel, x, y, z);
        targetLevel.m_6263_(null, x, y, z, ModSounds.TELEPORTER_TP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        return true;
    }

    private static void spawnTeleportParticles(ServerLevel level, double x, double y, double z) {
        // Ring of particles in three rising layers
        for (int i = 0; i < 30; i++) {
            double angle = (2 * Math.PI * i) / 30;
            double radius = 0.7;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;

            for (int j = 0; j < 3; j++) {
                double offsetY = j * 0.5;
                level.m_8767_(ParticleTypes.f_123809_, x + offsetX, y + offsetY, z + offsetZ, 1, 0, 0.1, 0, 0.1);
            }
        }

        // Burst at the center
        level.m_8767_(ParticleTypes.f_123760_, x, y + 0.5, z, 50, 0.3, 0.5, 0.3, 0.5);
    }
}

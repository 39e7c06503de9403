/*
 * Client-to-server message carrying one int that moves the sender to stored position 1 or 2,
 * possibly in another dimension. toBytes writes the int and the buffer constructor reads it back.
 * handle queues work that reads coordinates and a dimension string from the TELEPORTER_DATA
 * capability and resolves the target ServerLevel. It then plays effects at the origin, moves the
 * player, plays the same effects at the destination and sends a confirmation. A missing position,
 * an unknown number or an unresolvable dimension ends the work early, and all but the unknown
 * number first send a message.
 */
package net.valnerel.Odyssey.teleporter.network;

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
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.network.NetworkEvent;
import net.valnerel.Odyssey.sound.ModSounds;
import net.valnerel.Odyssey.teleporter.TeleporterDataProvider;

public class TeleportPacket {
    private final int positionNumber;

    public TeleportPacket(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    public TeleportPacket(FriendlyByteBuf buf) {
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
                    // Each branch below either assigns all four variables exactly once or returns.
                    // That keeps them effectively final, so the anonymous ITeleporter can capture
                    // x, y and z; a later reassignment would stop that compiling.
                    double x, y, z;
                    String dimension;

                    if (positionNumber == 1) {
                        if (!teleporterData.hasPos1()) {
                            player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter.no_pos1"), true);
                            return;
                        }
                        x = teleporterData.getXPos1();
                        y = teleporterData.getYPos1();
                        z = teleporterData.getZPos1();
                        dimension = teleporterData.getDimension1();
                    } else if (positionNumber == 2) {
                        if (!teleporterData.hasPos2()) {
                            player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter.no_pos2"), true);
                            return;
                        }
                        x = teleporterData.getXPos2();
                        y = teleporterData.getYPos2();
                        z = teleporterData.getZPos2();
                        dimension = teleporterData.getDimension2();
                    } else {
                        // Numbers other than 1 and 2 return silently, with no message.
                        return;
                    }

                    // Get the target level
                    MinecraftServer server = player.f_8924_;
                    // The stored string becomes a level key, and the null check below covers a key
                    // that m_129880_ cannot resolve.
                    ResourceLocation dimensionLocation = ResourceLocation.parse(dimension);
                    ResourceKey<Level> targetDimension = ResourceKey.m_135785_(Registries.f_256858_, dimensionLocation);
                    ServerLevel targetLevel = server.m_129880_(targetDimension);

                    // Every early exit happens before any effect or movement, so a failed lookup
                    // leaves the player untouched. The origin particles and sound that follow run
                    // while player still reports its starting level and position, which is why
                    // they come before the move. The origin particles start at y + 1, but the
                    // destination ones later use the stored y unchanged.
                    if (targetLevel == null) {
                        player.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter.invalid_dimension"), true);
                        return;
                    }

                    // Spawn particles at player's current location
                    spawnTeleportParticles(player.m_284548_(), player.m_20185_(), player.m_20186_() + 1, player.m_20189_());

                    // Play teleport sound at source location
                    player.m_9236_().m_5594_(
                            null,
                            player.m_20183_(),
                            ModSounds.TELEPORTER_TP.get(),
                            SoundSource.PLAYERS,
                            1.0F,
                            1.0F
                    );

                    // Teleport the player
                    if (player.m_9236_().m_46472_() == targetDimension) {
                        // Same dimension - use simple teleport
                        player.m_6021_(x, y, z);
                        // f_19789_ is reset right after the move here, just as placeEntity does in
                        // the other branch; keep the two branches matching.
                        player.f_19789_ = 0.0F;
                    } else {
                        // Different dimension - use changeDimension
                        player.changeDimension(targetLevel, new ITeleporter() {
                            // The entity returned by repositionEntity.apply(false) replaces the
                            // argument, and that instance is moved to the captured coordinates and
                            // returned.
                            @Override
                            public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
                                entity = repositionEntity.apply(false);
                                entity.m_6021_(x, y, z);
                                entity.f_19789_ = 0.0F;
                                return entity;
                            }
                        });
                    }

                    // Spawn particles at destination
                    spawnTeleportParticles(targetLevel, x, y, z);

                    // Play teleport sound at destination
                    targetLevel.m_6263_(null, x, y, z, ModSounds.TELEPORTER_TP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                    // Send message to player
                    player.m_5661_(Component.m_237110_("item.odyssey_cnm.teleporter.teleported", positionNumber), true);
                });
            }
        });

        // This returns as soon as the work is queued, before the teleport itself has run.
        return true;
    }

    /**
     * The ring has 30 points on a circle of radius 0.7 at angle 2πi/30, which is 12 degrees apart.
     * For example, i = 0 gives offset (0.7, 0) and i = 15 gives (-0.7, 0). That makes 90 ring
     * calls across three layers, then one more call at the center.
     */
    private void spawnTeleportParticles(ServerLevel level, double x, double y, double z) {
        // Ring of particles in three rising layers
        for (int i = 0; i < 30; i++) {
            double angle = (2 * Math.PI * i) / 30;
            double radius = 0.7;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;

            for (int j = 0; j < 3; j++) {
                // j = 0, 1 and 2 give heights y, y + 0.5 and y + 1.0. The radius stays 0.7, so the
                // layers stack into a vertical cylinder.
                double offsetY = j * 0.5;
                level.m_8767_(
                        ParticleTypes.f_123809_,
                        x + offsetX, y + offsetY, z + offsetZ,
                        1, 0, 0.1, 0, 0.1
                );
            }
        }

        // Burst at the center
        level.m_8767_(
                ParticleTypes.f_123760_,
                x, y + 0.5, z,
                50, 0.3, 0.5, 0.3, 0.5
        );
    }
}

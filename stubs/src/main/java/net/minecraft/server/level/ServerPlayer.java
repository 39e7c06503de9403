package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's ServerPlayer: the player as the integrated server holds it. */
public class ServerPlayer extends Player {
    /** The server the player is on. */
    public final MinecraftServer f_8924_;
    /** What the server does when this player uses or breaks a block. */
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /** The client end this player's packets reach: the game's client for its player, else none. */
    @Nullable
    public ClientPacketListener connection;

    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private final java.util.Set<BossEvent> bossBars = new java.util.LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, BlockPos.ZERO, 0.0F, name);
        this.f_8924_ = server;
    }

    @Override
    public MinecraftServer m_20194_() {
        return f_8924_;
    }

    /** The player's client is told first, and makes its level of the destination's dimension. */
    @Override
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (connection != null && destination != this.m_9236_()) {
            connection.handleRespawn(destination.m_46472_());
        }
        return super.changeDimension(destination, teleporter);
    }

    /** The player's client gets each effect the player gains or renews. */
    @Override
    protected void onEffectAdded(MobEffectInstance instance) {
        if (connection != null) {
            connection.handleMobEffect(this.m_19879_(), instance.getEffect(), new MobEffectInstance(instance.getEffect(),
                    instance.m_19557_(), instance.getAmplifier(), instance.ambient(), instance.visible()));
        }
    }

    /** The player's client loses each effect that ends. */
    @Override
    protected void onEffectRemoved(MobEffectInstance instance) {
        if (connection != null) {
            connection.handleMobEffect(this.m_19879_(), instance.getEffect(), null);
        }
    }

    /** The level the player is in. */
    public ServerLevel m_284548_() {
        return (ServerLevel) this.m_9236_();
    }

    /** A chat message from the game to the player; kept with the player's messages. */
    public void m_213846_(Component message) {
        this.m_5661_(message, false);
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    /**
     * The rider's jump key let go with the charged power (0 to 100), as the client's riding-jump
     * command brings it: a vehicle that can jump starts its jump.
     */
    public void startRidingJump(int power) {
        if (this.m_20202_() instanceof PlayerRideableJumping jumping && jumping.m_7132_() && power > 0) {
            jumping.m_7199_(power);
        }
    }

    /** The boss bars the server has sent to this player's client. */
    public java.util.Set<BossEvent> bossBars() {
        return bossBars;
    }

    /**
     * Makes the player that takes this one's place after death (or on a return from the end when
     * {@code wasDeath} is false), in the same level and place, with the same id and connection:
     * this one leaves the level first (its capabilities invalidated), PlayerEvent.Clone lets mods
     * copy their data across, then the new player joins the level.
     */
    public ServerPlayer respawn(boolean wasDeath) {
        this.m_146870_();
        ServerPlayer next = new ServerPlayer(f_8924_, this.m_284548_(), this.name());
        next.m_20234_(this.m_19879_());
        next.connection = this.connection;
        next.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(next, this, wasDeath));
        this.m_9236_().m_7967_(next);
        return next;
    }
}

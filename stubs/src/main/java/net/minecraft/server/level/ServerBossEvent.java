package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** Stand-in for the host's ServerBossEvent: a boss bar and the players who see it (sent to them). */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** The player starts seeing the bar. */
    public void m_6543_(ServerPlayer player) {
        players.add(player);
        player.bossBars().add(this);
    }

    /** The player stops seeing the bar. */
    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        player.bossBars().remove(this);
    }

    /** The players who see the bar. */
    public Collection<ServerPlayer> getPlayers() {
        return Collections.unmodifiableSet(players);
    }
}

package net.valnerel.Odyssey.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

/**
 * Manages all wire connections in a level using Minecraft's SavedData system.
 * This ensures wire connections persist across world saves/loads.
 */
public class WireConnectionManager extends SavedData {
    /**
     * Saved data is looked up by this name. Renaming it leaves connections saved under the old
     * name unread.
     */
    private static final String DATA_NAME = "odyssey_wire_connections";
    
    /**
     * addConnection keeps this free of duplicates in either direction, because contains uses the
     * direction-free equals.
     */
    private final List<WireConnection> connections = new ArrayList<>();
    
    /**
     * Adds a new wire connection.
     */
    public void addConnection(WireConnection connection) {
        // Duplicates (reversed ones included) and connections over 16 blocks are dropped silently.
        // m_77762_ is called only when the list actually changes.
        if (!this.connections.contains(connection) && connection.isValid()) {
            this.connections.add(connection);
            m_77762_();
        }
    }
    
    /**
     * Removes a wire connection.
     */
    public void removeConnection(WireConnection connection) {
        // Removal uses equals, so passing the reversed connection removes the stored one.
        if (this.connections.remove(connection)) {
            m_77762_();
        }
    }
    
    /**
     * Removes all connections involving a specific position.
     */
    public void removeConnectionsAt(BlockPos pos) {
        boolean changed = this.connections.removeIf(conn -> conn.involves(pos));
        if (changed) {
            m_77762_();
        }
    }
    
    /**
     * Gets all connections involving a specific position.
     */
    public List<WireConnection> getConnectionsAt(BlockPos pos) {
        // Stream.toList returns an unmodifiable list.
        return this.connections.stream()
            .filter(conn -> conn.involves(pos))
            .toList();
    }
    
    /**
     * Gets all connections in the level.
     */
    public List<WireConnection> getAllConnections() {
        // A copy, so callers cannot change the stored list. The connections themselves are shared,
        // but they are immutable.
        return new ArrayList<>(this.connections);
    }
    
    /**
     * Checks if a connection exists between two positions.
     */
    public boolean hasConnection(BlockPos pos1, BlockPos pos2) {
        // Linear scan over every connection in the level.
        return this.connections.stream().anyMatch(conn -> conn.connects(pos1, pos2));
    }
    
    /**
     * Validates all connections and removes invalid ones.
     */
    public void validateConnections() {
        // Distance never changes after construction, so this only removes entries that were stored
        // while invalid, such as those added by load.
        boolean changed = this.connections.removeIf(conn -> !conn.isValid());
        if (changed) {
            m_77762_();
        }
    }
    
    @Override
    public @NotNull CompoundTag m_7176_(@NotNull CompoundTag tag) {
        ListTag connectionsList = new ListTag();
        for (WireConnection connection : this.connections) {
            connectionsList.add(connection.save());
        }
        tag.m_128365_("connections", connectionsList);
        return tag;
    }
    
    public static WireConnectionManager load(CompoundTag tag) {
        WireConnectionManager manager = new WireConnectionManager();
        
        if (tag.m_128441_("connections")) {
            // load bypasses addConnection: there is no duplicate or length check and nothing is
            // marked changed. Run validateConnections to drop over-long entries.
            ListTag connectionsList = tag.m_128437_("connections", 10); // 10 = CompoundTag type
            for (int i = 0; i < connectionsList.size(); i++) {
                WireConnection connection = WireConnection.load(connectionsList.m_128728_(i));
                manager.connections.add(connection);
            }
        }
        
        return manager;
    }
    
    /**
     * Gets the wire connection manager for a level.
     */
    public static WireConnectionManager get(Level level) {
        // Throws on any non-server level, so every static helper below throws there too.
        if (!(level instanceof ServerLevel serverLevel)) {
            throw new IllegalStateException("WireConnectionManager can only be accessed on the server!");
        }
        
        // Loads the saved entry under DATA_NAME, or creates an empty manager if none exists.
        return serverLevel.m_8895_().m_164861_(
            WireConnectionManager::load,
            WireConnectionManager::new,
            DATA_NAME
        );
    }
    
    /**
     * Convenience method to add a connection using a level.
     */
    public static void addConnection(Level level, WireConnection connection) {
        get(level).addConnection(connection);
    }
    
    /**
     * Convenience method to remove a connection using a level.
     */
    public static void removeConnection(Level level, WireConnection connection) {
        get(level).removeConnection(connection);
    }
    
    /**
     * Convenience method to remove all connections at a position using a level.
     */
    public static void removeConnectionsAt(Level level, BlockPos pos) {
        get(level).removeConnectionsAt(pos);
    }
    
    /**
     * Convenience method to get connections at a position using a level.
     */
    public static List<WireConnection> getConnectionsAt(Level level, BlockPos pos) {
        return get(level).getConnectionsAt(pos);
    }
}

package net.valnerel.Odyssey.util;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * Represents a wire connection between two positions.
 * Stores the positions of both ends of the connection.
 */
public class WireConnection {
    private final BlockPos start;
    private final BlockPos end;
    private final double distance;

    /**
     * Distance is computed once here. Both ends are final, so isValid gives the same answer for
     * the object's whole life.
     */
    public WireConnection(BlockPos start, BlockPos end) {
        this.start = start;
        this.end = end;
        this.distance = Math.sqrt(start.m_123331_(end));
    }

    public BlockPos getStart() {
        return start;
    }

    public BlockPos getEnd() {
        return end;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Checks if this connection is still valid (within 16 blocks).
     */
    public boolean isValid() {
        // Inclusive: a connection exactly 16.0 blocks long is still valid.
        return distance <= 16.0;
    }

    /**
     * Checks if this connection joins the two given positions, in either order.
     */
    public boolean connects(BlockPos pos1, BlockPos pos2) {
        return (start.equals(pos1) && end.equals(pos2)) || (start.equals(pos2) && end.equals(pos1));
    }

    /**
     * Checks if this connection involves a specific position.
     */
    public boolean involves(BlockPos pos) {
        return start.equals(pos) || end.equals(pos);
    }

    /**
     * Gets the other end of the connection given one end.
     */
    public BlockPos getOther(BlockPos pos) {
        if (start.equals(pos)) {
            return end;
        } else if (end.equals(pos)) {
            return start;
        }
        // Returns null when pos is neither end, so callers must check for it.
        return null;
    }

    /**
     * Saves this connection to NBT.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Each end is stored as one long under "start" and "end". load reads the same keys.
        tag.m_128356_("start", start.m_121878_());
        tag.m_128356_("end", end.m_121878_());
        return tag;
    }

    /**
     * Loads a connection from NBT.
     */
    public static WireConnection load(CompoundTag tag) {
        BlockPos start = BlockPos.m_122022_(tag.m_128454_("start"));
        BlockPos end = BlockPos.m_122022_(tag.m_128454_("end"));
        // Distance is not stored; it is recomputed from the two ends.
        return new WireConnection(start, end);
    }

    @Override
    public boolean equals(Object obj) {
        // Direction is ignored, so A->B equals B->A.
        if (this == obj) return true;
        if (!(obj instanceof WireConnection other)) return false;
        return (start.equals(other.start) && end.equals(other.end)) ||
               (start.equals(other.end) && end.equals(other.start));
    }

    @Override
    public int hashCode() {
        // Addition does not depend on order, so reversed connections hash alike and stay
        // consistent with equals.
        return start.hashCode() + end.hashCode();
    }

    @Override
    public String toString() {
        return String.format("WireConnection[%s -> %s (%.1f blocks)]", 
            start.m_123344_(), end.m_123344_(), distance);
    }
}

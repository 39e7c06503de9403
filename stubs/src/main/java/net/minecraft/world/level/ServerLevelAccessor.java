package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** Stand-in for the host's ServerLevelAccessor: a server-side level access. */
public interface ServerLevelAccessor extends LevelAccessor {
    /** The server level behind this access. */
    ServerLevel m_6018_();
}

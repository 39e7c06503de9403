package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraftforge.network.NetworkRegistry;

/**
 * Stand-in for the host's LocalPlayer: the player this client controls. Closing its container
 * also closes the screen shown and the server player's menu.
 */
public class LocalPlayer extends AbstractClientPlayer {

    public LocalPlayer(ClientLevel level, BlockPos pos, float yRot, String name) {
        super(level, pos, yRot, name);
    }

    /** The stand-in has no spyglass zoom, so the player is never scoping. */
    public boolean m_150108_() {
        return false;
    }

    /** Closes the open container screen, and tells the server, whose player closes its menu. */
    public void m_6915_() {
        Minecraft.m_91087_().m_91152_(null);
        NetworkRegistry.getServerPlayer().m_6915_();
    }
}

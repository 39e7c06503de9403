package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

/** Stand-in for the host's GameRenderer: holds the main camera; no shader exists. */
public class GameRenderer {
    private final Camera mainCamera = new Camera();

    /** There is no shader to hand out, so this is null. */
    public static ShaderInstance m_172817_() {
        return null;
    }

    public Camera m_109153_() {
        return mainCamera;
    }
}

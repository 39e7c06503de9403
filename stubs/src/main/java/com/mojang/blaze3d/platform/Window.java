package com.mojang.blaze3d.platform;

/** Stand-in for the host's Window: no window opens; it only reports a fixed GUI-scaled size. */
public class Window {
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }

    public int guiScaledHeight() {
        return guiScaledHeight;
    }
}

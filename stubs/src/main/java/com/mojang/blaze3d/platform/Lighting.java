package com.mojang.blaze3d.platform;

/** Stand-in for the host's Lighting: the light setups are accepted and do nothing. */
public final class Lighting {
    private Lighting() {
    }

    public static void m_166384_() {
    }

    public static void m_84931_() {
    }
}

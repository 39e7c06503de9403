package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** Stand-in for the host's BossEvent: a boss bar's name, progress, colour and overlay. */
public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress;
    private final BossBarColor color;
    private final BossBarOverlay overlay;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.progress = 1.0F;
        this.color = color;
        this.overlay = overlay;
    }

    /** The bar's id. */
    public UUID getId() {
        return id;
    }

    public Component m_18861_() {
        return name;
    }

    public void m_6456_(Component name) {
        this.name = name;
    }

    public float m_142717_() {
        return progress;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    /** Stand-in for the host's BossEvent.BossBarColor. */
    public enum BossBarColor {
        RED
    }

    /** Stand-in for the host's BossEvent.BossBarOverlay. */
    public enum BossBarOverlay {
        NOTCHED_10
    }
}

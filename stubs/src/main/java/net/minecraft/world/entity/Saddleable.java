package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's Saddleable: an entity that can wear a saddle. */
public interface Saddleable {
    /** Whether a saddle can be put on now. */
    boolean m_6741_();

    /** Puts a saddle on, with a sound from the given source when it is not null. */
    void m_5853_(@Nullable SoundSource source);

    /** Whether a saddle is worn. */
    boolean m_6254_();
}

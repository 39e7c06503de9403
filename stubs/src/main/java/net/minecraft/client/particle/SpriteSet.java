package net.minecraft.client.particle;

/** Stand-in for the host's SpriteSet: the sprites of one particle type; none are loaded. */
public interface SpriteSet {
}

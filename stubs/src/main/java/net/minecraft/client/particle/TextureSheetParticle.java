package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for the host's TextureSheetParticle: a particle that shows a sprite from a set. */
public abstract class TextureSheetParticle extends Particle {
    private SpriteSet sprites;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd,
                                   double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** Takes its look from the set; nothing is drawn. */
    protected void m_108335_(SpriteSet sprites) {
        this.sprites = sprites;
    }
}

package net.valnerel.Odyssey.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A drop of rubber sap that falls from the extractor under its own gravity. It lives for a short
 * time and is gone as soon as it lands.
 */
public class RubberDripParticle extends TextureSheetParticle {

    /**
     * 40 ticks is two seconds, enough for the drop to reach a cauldron a block or two below.
     */
    private static final int LIFETIME = 40;
    /**
     * A gravity of 0.6 makes the drop fall a little slower than a dropped item.
     */
    private static final float GRAVITY = 0.6F;

    protected RubberDripParticle(ClientLevel level, double x, double y, double z,
                                 double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // The server spreads the drops by up to 0.02 sideways; that spread arrives here as the
        // starting speed.
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.f_107226_ = GRAVITY;
        this.f_107225_ = LIFETIME;
        this.m_108335_(sprites);
    }

    /**
     * The base tick ages, pulls down and moves the drop; a drop that has landed is removed.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
        if (this.f_107218_) {
            this.m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    /**
     * Registered with the sprite set of the rubber_drip type; every drop it makes shares that set.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new RubberDripParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}

package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for the host's Particle: a point that moves by its velocity each tick, falls by its
 * gravity, slows by friction, lands on top of the first non-air block it falls into (the block it
 * starts in, e.g. the one dripping it, does not stop it) and is removed when its age reaches its
 * lifetime. Nothing is drawn.
 */
public abstract class Particle {
    private static final double GRAVITY_STEP = 0.04;

    protected final ClientLevel level;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected boolean f_107218_;
    protected int age;
    protected int f_107225_;
    protected float f_107226_;
    protected float friction = 0.98F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this(level, x, y, z, 0.0, 0.0, 0.0);
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.f_107225_ = 20;
    }

    public void m_5989_() {
        if (age++ >= f_107225_) {
            m_107274_();
            return;
        }
        yd -= GRAVITY_STEP * f_107226_;
        move();
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    private void move() {
        double nextY = y + yd;
        if (yd < 0.0 && level != null && Math.floor(nextY) < Math.floor(y)
                && !level.m_8055_(BlockPos.m_274446_(new Vec3(x + xd, nextY, z + zd))).m_60795_()) {
            f_107218_ = true;
            nextY = Math.floor(nextY) + 1.0;
            yd = 0.0;
        }
        x += xd;
        y = nextY;
        z += zd;
    }

    public void m_107274_() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }

    public int lifetime() {
        return f_107225_;
    }

    public abstract ParticleRenderType m_7556_();
}

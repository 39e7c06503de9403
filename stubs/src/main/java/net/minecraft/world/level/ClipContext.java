package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's ClipContext: a ray from one point to another through the blocks. */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    @Nullable
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 from() {
        return from;
    }

    public Vec3 to() {
        return to;
    }

    public Block block() {
        return block;
    }

    public Fluid fluid() {
        return fluid;
    }

    @Nullable
    public Entity entity() {
        return entity;
    }

    /** Stand-in for the host's ClipContext.Block: which blocks stop the ray. */
    public enum Block {
        /** Blocks an entity collides with. */
        COLLIDER
    }

    /** Stand-in for the host's ClipContext.Fluid: which fluids stop the ray. */
    public enum Fluid {
        /** No fluid stops it. */
        NONE,
        /** Any fluid stops it. */
        ANY
    }
}

package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/** Stand-in for the host's BlockPos: an immutable block position. */
public class BlockPos extends Vec3i {
    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;
    private static final long XZ_MASK = (1L << XZ_BITS) - 1;
    private static final long Y_MASK = (1L << Y_BITS) - 1;
    private static final int Z_SHIFT = Y_BITS;
    private static final int X_SHIFT = Y_BITS + XZ_BITS;

    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block containing the given point (coordinates floored). */
    public static BlockPos m_274446_(Vec3 point) {
        return new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_),
                (int) Math.floor(point.f_82481_));
    }

    /** Unpacks a position packed by {@link #m_121878_()}. */
    public static BlockPos m_122022_(long packed) {
        int x = (int) (packed << (64 - X_SHIFT - XZ_BITS) >> (64 - XZ_BITS));
        int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
        int z = (int) (packed << (64 - Z_SHIFT - XZ_BITS) >> (64 - XZ_BITS));
        return new BlockPos(x, y, z);
    }

    /** Packs this position into one long (x 26 bits, z 26 bits, y 12 bits). */
    public long m_121878_() {
        return ((long) m_123341_() & XZ_MASK) << X_SHIFT
                | ((long) m_123343_() & XZ_MASK) << Z_SHIFT
                | ((long) m_123342_() & Y_MASK);
    }

    /** This position moved by the given amounts. */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** One block up. */
    public BlockPos m_7494_() {
        return m_5484_(Direction.UP, 1);
    }

    /** The given number of blocks up. */
    public BlockPos m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    /** One block down. */
    public BlockPos m_7495_() {
        return m_5484_(Direction.DOWN, 1);
    }

    /** The given number of blocks down. */
    public BlockPos m_6625_(int n) {
        return m_5484_(Direction.DOWN, n);
    }

    /** The neighbour on the given side. */
    public BlockPos m_121945_(Direction direction) {
        return m_5484_(direction, 1);
    }

    /** The given number of blocks towards the given side. */
    public BlockPos m_5484_(Direction direction, int n) {
        Vec3i step = direction.m_122436_();
        return n == 0 ? this : new BlockPos(m_123341_() + step.m_123341_() * n,
                m_123342_() + step.m_123342_() * n, m_123343_() + step.m_123343_() * n);
    }
}

package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's ProjectileUtil: finds what a moving projectile hits. */
public class ProjectileUtil {
    /**
     * The nearest entity in the search box, other than the projectile and accepted by the filter,
     * whose box (grown by 0.3) the segment from start to end passes through; null if none.
     */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 start, Vec3 end, AABB searchBox,
            Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hitEntity = null;
        Vec3 hitPoint = null;
        for (Entity entity : level.m_45933_(projectile, searchBox)) {
            if (!filter.test(entity)) {
                continue;
            }
            AABB box = entity.m_20191_().m_82400_(0.3);
            double t = clip(box, start, end);
            if (t >= 0.0 && t < best) {
                best = t;
                hitEntity = entity;
                hitPoint = new Vec3(start.f_82479_ + (end.f_82479_ - start.f_82479_) * t,
                        start.f_82480_ + (end.f_82480_ - start.f_82480_) * t,
                        start.f_82481_ + (end.f_82481_ - start.f_82481_) * t);
            }
        }
        return hitEntity == null ? null : new EntityHitResult(hitEntity, hitPoint);
    }

    /** Fraction (0 to 1) along the segment where it enters the box, or -1 if it misses. */
    private static double clip(AABB box, Vec3 start, Vec3 end) {
        double[] from = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] delta = {end.f_82479_ - start.f_82479_, end.f_82480_ - start.f_82480_, end.f_82481_ - start.f_82481_};
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-12) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return -1.0;
                }
                continue;
            }
            double t1 = (min[axis] - from[axis]) / delta[axis];
            double t2 = (max[axis] - from[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return -1.0;
            }
        }
        return enter;
    }
}

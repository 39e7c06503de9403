package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's SurfaceRules: surface rules kept as plain data (a tree of conditions and
 * the states they place); the stand-in builds no terrain, but a rule can be asked which state it
 * gives at a surface position described by a {@link Context}.
 */
public class SurfaceRules {
    /** Holds on the top block of the ground. */
    public static final ConditionSource f_189375_ = new Named("on_floor", Context::onFloor);
    /** Holds in the blocks just under the top of the ground. */
    public static final ConditionSource f_189376_ = new Named("under_floor", Context::underFloor);

    /** Holds in any of the biomes. */
    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return new IsBiome(List.of(biomes));
    }

    /** Holds where the condition does not. */
    public static ConditionSource m_189392_(ConditionSource condition) {
        return new Not(condition);
    }

    /** The water level check, with its offset and surface depth multiplier. */
    public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier) {
        return new WaterCheck(offset, surfaceDepthMultiplier);
    }

    /** The rule applied only where the condition holds. */
    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) {
        return new IfTrue(condition, rule);
    }

    /** The rules tried in order; the first one giving a state wins. */
    public static RuleSource m_198272_(RuleSource... rules) {
        return new Sequence(List.of(rules));
    }

    /** The rule placing the state. */
    public static RuleSource m_189390_(BlockState state) {
        return new StateRule(state);
    }

    /** Stand-in for the host's SurfaceRules.ConditionSource: a test on a surface position. */
    public interface ConditionSource {
        boolean test(Context context);
    }

    /** Stand-in for the host's SurfaceRules.RuleSource: a rule giving the state at a surface position. */
    public interface RuleSource {
        /** The state the rule gives there, or null when it gives none. */
        @Nullable
        BlockState tryApply(Context context);
    }

    /**
     * Stand-in for the host's SurfaceRules.Context: the biome of a surface position, whether it is
     * the top block of the ground or just under it, and whether it is at or above the water level.
     */
    public record Context(ResourceKey<Biome> biome, boolean onFloor, boolean underFloor, boolean atOrAboveWater) {
    }

    /** A fixed condition known by its name. */
    public record Named(String name, Predicate<Context> holds) implements ConditionSource {
        @Override
        public boolean test(Context context) {
            return holds.test(context);
        }
    }

    /** The biome condition. */
    public record IsBiome(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        @Override
        public boolean test(Context context) {
            return biomes.contains(context.biome());
        }
    }

    /** The negated condition. */
    public record Not(ConditionSource condition) implements ConditionSource {
        @Override
        public boolean test(Context context) {
            return !condition.test(context);
        }
    }

    /** The water level condition: holds at or above the water level. */
    public record WaterCheck(int offset, int surfaceDepthMultiplier) implements ConditionSource {
        @Override
        public boolean test(Context context) {
            return context.atOrAboveWater();
        }
    }

    /** The conditional rule. */
    public record IfTrue(ConditionSource condition, RuleSource rule) implements RuleSource {
        @Override
        public BlockState tryApply(Context context) {
            return condition.test(context) ? rule.tryApply(context) : null;
        }
    }

    /** The ordered rules. */
    public record Sequence(List<RuleSource> rules) implements RuleSource {
        @Override
        public BlockState tryApply(Context context) {
            for (RuleSource rule : rules) {
                BlockState state = rule.tryApply(context);
                if (state != null) {
                    return state;
                }
            }
            return null;
        }
    }

    /** The rule placing one state. */
    public record StateRule(BlockState state) implements RuleSource {
        @Override
        public BlockState tryApply(Context context) {
            return state;
        }
    }
}

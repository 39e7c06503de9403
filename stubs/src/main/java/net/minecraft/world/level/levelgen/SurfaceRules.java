package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the host's SurfaceRules: surface rules kept as plain data (a tree of conditions and
 * the states they place); the stand-in does not build terrain from them.
 */
public class SurfaceRules {
    /** Holds on the top block of the ground. */
    public static final ConditionSource f_189375_ = new Named("on_floor");
    /** Holds in the blocks just under the top of the ground. */
    public static final ConditionSource f_189376_ = new Named("under_floor");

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
    }

    /** Stand-in for the host's SurfaceRules.RuleSource: a rule giving the state at a surface position. */
    public interface RuleSource {
    }

    /** A fixed condition known by its name. */
    public record Named(String name) implements ConditionSource {
    }

    /** The biome condition. */
    public record IsBiome(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    /** The negated condition. */
    public record Not(ConditionSource condition) implements ConditionSource {
    }

    /** The water level condition. */
    public record WaterCheck(int offset, int surfaceDepthMultiplier) implements ConditionSource {
    }

    /** The conditional rule. */
    public record IfTrue(ConditionSource condition, RuleSource rule) implements RuleSource {
    }

    /** The ordered rules. */
    public record Sequence(List<RuleSource> rules) implements RuleSource {
    }

    /** The rule placing one state. */
    public record StateRule(BlockState state) implements RuleSource {
    }
}

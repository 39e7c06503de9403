package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.levelgen.SurfaceRules;

/** Stand-in for the host's SurfaceRuleManager: the surface rules added per category and namespace. */
public class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

    /** Adds the namespace's rules to the category. */
    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    /** The rules added to the category, by namespace. */
    public static Map<String, SurfaceRules.RuleSource> getNamespacedRules(RuleCategory category) {
        return Map.copyOf(RULES.getOrDefault(category, Map.of()));
    }

    /** Stand-in for the host's SurfaceRuleManager.RuleCategory. */
    public enum RuleCategory {
        OVERWORLD
    }
}

package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the host's AdvancementProgress: which criteria of one advancement a player has. */
public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> granted = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    /** Whether each requirement group has a granted criterion. */
    public boolean m_8193_() {
        List<List<String>> requirements = advancement.getRequirements();
        return !requirements.isEmpty()
                && requirements.stream().allMatch(group -> group.stream().anyMatch(granted::contains));
    }

    /** The criteria not granted yet (a copy, so granting while iterating is safe). */
    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>(advancement.getCriteria());
        remaining.removeAll(granted);
        return remaining;
    }

    /** Grants a criterion; false if it is unknown or already granted. */
    public boolean grant(String criterion) {
        return advancement.getCriteria().contains(criterion) && granted.add(criterion);
    }
}

package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

import java.util.List;

/** Stand-in for the host's Advancement: an id, its criteria and the groups of them it requires. */
public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final List<List<String>> requirements;

    /**
     * @param requirements groups of criteria; the advancement is done when each group has one
     *                     granted criterion (one group per criterion when the data gives none)
     */
    public Advancement(ResourceLocation id, List<String> criteria, List<List<String>> requirements) {
        this.id = id;
        this.criteria = List.copyOf(criteria);
        this.requirements = requirements.isEmpty()
                ? criteria.stream().map(List::of).toList() : List.copyOf(requirements);
    }

    /** The id of the advancement. */
    public ResourceLocation getId() {
        return id;
    }

    /** The names of its criteria. */
    public List<String> getCriteria() {
        return criteria;
    }

    /** The groups of criteria it requires. */
    public List<List<String>> getRequirements() {
        return requirements;
    }

    @Override
    public String toString() {
        return "Advancement[" + id + "]";
    }
}

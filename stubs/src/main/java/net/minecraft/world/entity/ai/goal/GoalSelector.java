package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the host's GoalSelector: the goals of a mob by priority, ticked in order. */
public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    /** Adds a goal; lower priorities come first. */
    public void m_25352_(int priority, Goal goal) {
        int index = 0;
        while (index < entries.size() && entries.get(index).priority() <= priority) {
            index++;
        }
        entries.add(index, new Entry(priority, goal));
    }

    /** The goals held, by priority. */
    public List<Entry> entries() {
        return Collections.unmodifiableList(entries);
    }

    /** Ticks every goal once. */
    public void tick() {
        for (Entry entry : new ArrayList<>(entries)) {
            entry.goal().tick();
        }
    }

    /** A goal with its priority. */
    public record Entry(int priority, Goal goal) {
    }
}

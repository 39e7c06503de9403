package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.Hash;

/**
 * Stand-in for the host's MutableHashedLinkedMap: an ordered map whose keys are compared by a
 * given strategy, with entries that can be placed before or after another one. Putting a key that
 * is already there moves it to the new place (or keeps its place for a plain put) and takes the
 * new value.
 */
public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Hash.Strategy<? super K> strategy;
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public MutableHashedLinkedMap(Hash.Strategy<? super K> strategy) {
        this.strategy = strategy;
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) {
            if (strategy.equals(entries.get(i).getKey(), key)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds at the end, or replaces the value of an equal key where it stands. */
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            return entries.set(index, Map.entry(key, value)).getValue();
        }
        entries.add(Map.entry(key, value));
        return null;
    }

    /** Places the entry right after {@code after}, or at the end when {@code after} is absent. */
    public V putAfter(K after, K key, V value) {
        V old = remove(key);
        int anchor = indexOf(after);
        entries.add(anchor < 0 ? entries.size() : anchor + 1, Map.entry(key, value));
        return old;
    }

    /** Places the entry right before {@code before}, or at the end when {@code before} is absent. */
    public V putBefore(K before, K key, V value) {
        V old = remove(key);
        int anchor = indexOf(before);
        entries.add(anchor < 0 ? entries.size() : anchor, Map.entry(key, value));
        return old;
    }

    public V remove(K key) {
        int index = indexOf(key);
        return index < 0 ? null : entries.remove(index).getValue();
    }

    public boolean contains(K key) {
        return indexOf(key) >= 0;
    }

    public int size() {
        return entries.size();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return List.copyOf(entries).iterator();
    }
}

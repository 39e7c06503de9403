package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

/** Stand-in for the host's HolderSet: a set of holders. */
public interface HolderSet<T> extends Iterable<Holder<T>> {
    /** A set of the given holders. */
    @SafeVarargs
    static <T> Direct<T> m_205809_(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    /** The holders in the set. */
    List<Holder<T>> contents();

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    /** Stand-in for the host's HolderSet.Direct: a set listing its holders. */
    class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        Direct(List<Holder<T>> contents) {
            this.contents = contents;
        }

        @Override
        public List<Holder<T>> contents() {
            return contents;
        }
    }
}

package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for the host's ListTag: an ordered list of tags of one type. */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    /** The type id of the elements. */
    public int m_7264_() {
        return isEmpty() ? 0 : get(0).m_7060_();
    }

    /** The compound at the index, or a new empty one. */
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag t ? t : new CompoundTag();
    }
}

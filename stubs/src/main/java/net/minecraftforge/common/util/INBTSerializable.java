package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

/** Stand-in for the host's INBTSerializable: an object saved to and loaded from a tag. */
public interface INBTSerializable<T extends Tag> {
    T serializeNBT();

    void deserializeNBT(T tag);
}

package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;

/** Stand-in for the host's MapItemSavedData: the saved contents of a map. */
public class MapItemSavedData extends SavedData {

    /**
     * Adds a target mark to the map stack's own tag (its "Decorations" list: id, type, x, z and
     * rotation), to be drawn wherever the map is shown.
     */
    public static void m_77925_(ItemStack stack, BlockPos pos, String id, MapDecoration.Type type) {
        CompoundTag tag = stack.m_41784_();
        ListTag decorations = tag.m_128441_("Decorations") ? tag.m_128437_("Decorations", 10) : new ListTag();
        CompoundTag decoration = new CompoundTag();
        decoration.m_128344_("type", (byte) type.ordinal());
        decoration.m_128359_("id", id);
        decoration.m_128347_("x", pos.m_123341_());
        decoration.m_128347_("z", pos.m_123343_());
        decoration.m_128347_("rot", 180.0D);
        decorations.add(decoration);
        tag.m_128365_("Decorations", decorations);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        return tag;
    }
}

package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's MapItem: a filled map whose tag keeps its number, centre, scale and dimension. */
public class MapItem extends Item {
    /** The filled map item, registered as minecraft:filled_map. */
    private static final MapItem FILLED_MAP = new MapItem(new Item.Properties());
    private static int nextMapId;

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "filled_map"), FILLED_MAP);
    }

    public MapItem(Properties properties) {
        super(properties);
    }

    /** A new filled map centred on (x, z) in the level, at the given scale. */
    public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackingPosition,
                                     boolean unlimitedTracking) {
        ItemStack stack = new ItemStack(FILLED_MAP);
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("map", nextMapId++);
        tag.m_128405_("xCenter", x);
        tag.m_128405_("zCenter", z);
        tag.m_128344_("scale", scale);
        tag.m_128359_("dimension", level.m_46472_().m_135782_().toString());
        return stack;
    }

    /** Draws the biomes onto the map: pixels are not modelled, so nothing to do. */
    public static void m_42850_(ServerLevel level, ItemStack stack) {
    }
}

package net.minecraft.world.level.material;

/** Stand-in for the host's MapColor: the colour a block shows on maps (kept, never drawn). */
public class MapColor {
    public static final MapColor f_283869_ = new MapColor(1);
    public static final MapColor f_283875_ = new MapColor(2);
    public static final MapColor f_283906_ = new MapColor(3);
    public static final MapColor f_283947_ = new MapColor(4);

    /** The map colour id. */
    public final int id;

    public MapColor(int id) {
        this.id = id;
    }
}

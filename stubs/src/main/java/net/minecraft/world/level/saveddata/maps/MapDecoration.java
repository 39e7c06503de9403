package net.minecraft.world.level.saveddata.maps;

/** Stand-in for the host's MapDecoration: a mark drawn on a map. */
public class MapDecoration {

    /** Stand-in for the host's MapDecoration.Type: the kind of mark. */
    public enum Type {
        RED_X
    }
}

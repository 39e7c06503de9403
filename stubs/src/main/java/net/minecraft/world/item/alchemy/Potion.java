package net.minecraft.world.item.alchemy;

/** Stand-in for the host's Potion: a named potion kind that a potion stack's tag points to. */
public class Potion {
    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    /** The id kept in a stack's "Potion" tag. */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

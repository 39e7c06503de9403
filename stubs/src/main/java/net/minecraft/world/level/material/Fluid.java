package net.minecraft.world.level.material;

/** Stand-in for the host's Fluid: one kind of fluid, known by its plain name. */
public class Fluid {
    private final String name;

    public Fluid(String name) {
        this.name = name;
    }

    /** The plain name of this fluid ("empty", "water"). */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Fluid{" + name + "}";
    }
}

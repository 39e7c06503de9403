package net.minecraft.data;

/** Stand-in for the host's DataProvider: something that generates data. */
public interface DataProvider {
    /** The provider's name. */
    String getName();
}

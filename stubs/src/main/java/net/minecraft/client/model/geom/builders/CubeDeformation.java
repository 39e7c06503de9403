package net.minecraft.client.model.geom.builders;

/** Stand-in for the host's CubeDeformation: how far a cube grows on every side. */
public class CubeDeformation {
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}

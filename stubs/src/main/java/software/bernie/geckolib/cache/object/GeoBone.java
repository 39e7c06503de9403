package software.bernie.geckolib.cache.object;

import org.joml.Matrix4f;

/** Stand-in for the host's GeoBone: a named bone; its world-space matrix stays at rest. */
public class GeoBone {
    private final String name;
    private final GeoBone parent;
    private final Matrix4f worldSpaceMatrix = new Matrix4f();

    public GeoBone(String name, GeoBone parent) {
        this.name = name;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public GeoBone getParent() {
        return parent;
    }

    public Matrix4f getWorldSpaceMatrix() {
        return worldSpaceMatrix;
    }
}

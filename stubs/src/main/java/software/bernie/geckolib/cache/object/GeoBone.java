package software.bernie.geckolib.cache.object;

import org.joml.Matrix4f;

/**
 * Stand-in for the host's GeoBone: a named bone at rest, so its local-space matrix (relative to the
 * entity) stays identity; its world-space matrix is set by the renderer.
 */
public class GeoBone {
    private final String name;
    private final GeoBone parent;
    private final Matrix4f localSpaceMatrix = new Matrix4f();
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

    public Matrix4f getLocalSpaceMatrix() {
        return localSpaceMatrix;
    }

    public Matrix4f getWorldSpaceMatrix() {
        return worldSpaceMatrix;
    }

    public void setWorldSpaceMatrix(Matrix4f matrix) {
        worldSpaceMatrix.set(matrix);
    }
}

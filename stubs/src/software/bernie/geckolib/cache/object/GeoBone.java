// Stand-in for GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;

/**
 * Keeps only a name and rotations; Z rotation has no accessor and stays zero.
 */
public class GeoBone {
    private final String name;
    private float rotX;
    private float rotY;
    private float rotZ;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public void setRotX(float value) {
        rotX = value;
    }

    public void setRotY(float value) {
        rotY = value;
    }
}

/*
 * Mutable transform values that start at scale 1, camera distance 8, zero rotation and
 * translation, and an origin taken from TransformDefaults.
 */
package unnamed;

public final class TransformState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float cameraDistance = 8.0f;
    public float rotation;
    public float translationX;
    public float translationY;
    public long transformOrigin;

    public TransformState() {
        int flags = TransformDefaults.flags;
        transformOrigin = TransformDefaults.DEFAULT_ORIGIN;
    }
}

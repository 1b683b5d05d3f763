/*
 * Mutable holder of an AnimatedImageResource and its float width and height.
 */
package unnamed;

public final class HandleBounds {
    public AnimatedImageResource handle;
    public float width;
    public float height;

    public final float getWidth() {
        return this.width;
    }

    public final AnimatedImageResource getHandle() {
        AnimatedImageResource animatedImageResource = this.handle;
        if (animatedImageResource != null) {
            return animatedImageResource;
        }
        // The throw null ends the method with a NullPointerException if throwUninitialized ever
        // returns.
        Checks.throwUninitialized("handle");
        throw null;
    }

    public final float getHeight() {
        return this.height;
    }
}

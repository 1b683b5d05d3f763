/*
 * Holds one process-wide BitmapWeigher, built once when the class first loads.
 */
package unnamed;

public abstract class BufferPool {
    public static final BitmapWeigher cache;

    static {
        cache = new BitmapWeigher(8192, 2);
    }
}

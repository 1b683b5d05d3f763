/*
 * Name paired with a mutable counter that starts at zero, plus the Tracer.DEFAULT instance
 * captured at construction; increment and decrement adjust the counter and the getters read it.
 */
package unnamed;

public final class CountedName {
    public final AssetCache defaultDispatcher;
    public final String name;
    public int count;

    public CountedName(String name) {
        AssetCache assetCache = Tracer.DEFAULT;
        // Construction fails with a NullPointerException if Tracer.DEFAULT is null.
        assetCache.getClass();
        this.name = name;
        this.defaultDispatcher = assetCache;
    }

    public final void decrement() {
        // Floors the count at zero: from 0, decrement leaves 0 rather than -1.
        int decremented = this.count - 1;
        this.count = decremented < 0 ? 0 : decremented;
    }

    public final int getCount() {
        return this.count;
    }

    public final AssetCache getDefaultDispatcher() {
        return this.defaultDispatcher;
    }

    public final String getName() {
        return this.name;
    }

    public final void increment() {
        this.count += 1;
    }
}

/*
 * Immutable wallpaper value identified by a resource id; it never reports itself as animated, so
 * equality, hashing and text depend on resId alone.
 */
package unnamed;

public final class DefaultWallpaper implements Wallpaper {

    public final int resId;

    public DefaultWallpaper(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean isAnimated() {
        return false;
    }

    public final int getResId() {
        return this.resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultWallpaper)) {
            return false;
        }
        DefaultWallpaper defaultWallpaper = (DefaultWallpaper) obj;
        return this.resId == defaultWallpaper.resId;
    }

    @Override
    public final int hashCode() {
        // The false term is a constant, so the hash varies only with resId, which keeps it
        // consistent with equals; resId 5 gives 1237 + 155 = 1392.
        return Boolean.hashCode(false) + Integer.hashCode(this.resId) * 31;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("DefaultWallpaper(resId=", this.resId, ", isAnimated=false)");
    }
}

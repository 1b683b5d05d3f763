/*
 * Immutable pair of a decoded drawable and the size in bytes of its encoded source, compared by
 * value.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class BrowserAnimatedDrawableDecode {

    public final Drawable drawable;

    public final long encodedBytes;

    public BrowserAnimatedDrawableDecode(Drawable drawable, long encodedBytes) {
        this.drawable = drawable;
        this.encodedBytes = encodedBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields must match; the drawable is compared with its own equals, so a null drawable
        // throws here.
        if ((obj instanceof BrowserAnimatedDrawableDecode) && this.drawable.equals(((BrowserAnimatedDrawableDecode) obj).drawable) && this.encodedBytes == ((BrowserAnimatedDrawableDecode) obj).encodedBytes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The drawable hash times 31 plus the long's hash, so equal objects get equal hashes.
        return Long.hashCode(this.encodedBytes) + (this.drawable.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrowserAnimatedDrawableDecode(drawable=" + this.drawable + ", encodedBytes=" + this.encodedBytes + ")";
    }
}

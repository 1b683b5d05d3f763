/*
 * Immutable pair of a Drawable and a long timestamp. It exposes both values through plain getters
 * as its DrawableSource implementation.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableEntry implements DrawableSource {
    public final Drawable drawable;
    public final long timestamp;

    public DrawableEntry(Drawable drawable, long timestamp) {
        this.drawable = drawable;
        this.timestamp = timestamp;
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}

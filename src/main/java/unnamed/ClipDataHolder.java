/*
 * Wraps one ClipData in a final field that the constructor sets once.
 */
package unnamed;

import android.content.ClipData;

/**
 * Holds a {@link ClipData}.
 */
public final class ClipDataHolder {
    public final ClipData clipData;

    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }
}

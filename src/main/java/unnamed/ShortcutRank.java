/*
 * Orders shortcut candidates for sorting, with smaller meaning earlier. Non-optional comes before
 * optional, then lower rank first, then no extras before extras and fewer extras before more, then
 * non-fallback before fallback.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class ShortcutRank implements Comparable {
    public final ShortcutKind kind;
    public final Bundle extras;
    public final boolean isOptional;
    public final int rank;
    public final boolean isFallback;

    public ShortcutRank(ShortcutKind kind, Bundle bundle, boolean isOptional, int rank, boolean isFallback) {
        this.kind = kind;
        this.extras = bundle;
        this.isOptional = isOptional;
        this.rank = rank;
        this.isFallback = isFallback;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts to ShortcutRank, so comparing against any other type throws ClassCastException.
        return compareWith((ShortcutRank) obj);
    }

    public final int compareWith(ShortcutRank shortcut) {
        shortcut.getClass();
        boolean otherFallback = shortcut.isFallback;
        boolean otherOptional = shortcut.isOptional;
        BaseBundle otherExtras = shortcut.extras;
        if (this.isOptional && !otherOptional) {
            return 1;
        }
        if (!this.isOptional && otherOptional) {
            return -1;
        }
        // Only the sign of the difference matters: rank 2 against 5 gives -3, which returns -1.
        int rankDiff = this.rank - shortcut.rank;
        if (rankDiff > 0) {
            return 1;
        }
        if (rankDiff < 0) {
            return -1;
        }
        if (this.extras != null && otherExtras == null) {
            return 1;
        }
        if (this.extras == null && otherExtras != null) {
            return -1;
        }
        if (this.extras != null) {
            // This point is reached only when both bundles are non-null, because the two mixed
            // cases returned above.
            otherExtras.getClass();
            int sizeDiff = this.extras.size() - otherExtras.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        if (this.isFallback && !otherFallback) {
            return 1;
        }
        // Returns 0 when both or neither are fallbacks, and -1 only when just the other one is a
        // fallback.
        if (this.isFallback || !otherFallback) {
            return 0;
        }
        return -1;
    }
}

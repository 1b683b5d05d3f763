/*
 * Immutable pair of a directory Uri and its display label with value equality. Both must be
 * non-null, since equals and hashCode call methods on each.
 */
package unnamed;

import android.net.Uri;

public final class RootDirectoryInfo {

    public final Uri uri;

    public final String label;

    public RootDirectoryInfo(Uri uri, String label) {
        this.uri = uri;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof RootDirectoryInfo) && this.uri.equals(((RootDirectoryInfo) obj).uri) && this.label.equals(((RootDirectoryInfo) obj).label)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The uri hash times 31 plus the label hash, consistent with equals comparing both fields.
        return this.label.hashCode() + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RootDirectoryInfo(uri=" + this.uri + ", label=" + this.label + ")";
    }
}

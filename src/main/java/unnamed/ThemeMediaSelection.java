/*
 * Immutable record of a picked theme media item: a required Uri, an optional display name and a
 * video flag. All three are used by equals, hashCode and toString.
 */
package unnamed;

import android.net.Uri;

public final class ThemeMediaSelection {

    public final Uri uri;
    public final boolean isVideo;
    public final String displayName;

    public ThemeMediaSelection(Uri uri, String displayName, boolean isVideo) {
        // uri must be non-null; displayName may be null, and equals and hashCode both handle a
        // null name.
        if (uri == null) {
            throw new NullPointerException("uri");
        }
        this.uri = uri;
        this.isVideo = isVideo;
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final Uri getUri() {
        return uri;
    }

    public final boolean isVideo() {
        return isVideo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeMediaSelection)) {
            return false;
        }
        ThemeMediaSelection other = (ThemeMediaSelection) obj;
        if (!ObjectEquality.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (this.isVideo != other.isVideo) {
            return false;
        }
        return ObjectEquality.areEqual(this.displayName, other.displayName);
    }

    @Override
    public int hashCode() {
        // Starts from the uri hash times 31, folds in isVideo through addBoolean, then adds the
        // name's hash, or 0 when the name is null.
        int hash = HashCombiner.addBoolean(this.uri.hashCode() * 31, 31, this.isVideo);
        String str = this.displayName;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ThemeMediaSelection(uri=");
        sb.append(this.uri);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", displayName=");
        // Appends the display name and the closing parenthesis, then returns the finished string.
        return CommonUtils.appendTwoAndGet(sb, this.displayName, ")");
    }
}

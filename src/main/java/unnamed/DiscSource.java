/*
 * Value identifying a disc by URI and relative path, with equality and hashing on both.
 */
package unnamed;

import android.net.Uri;

public final class DiscSource {
  public final String relativePath;
  public final Uri uri;

  public DiscSource(Uri uri, String str) {
    // Only uri is null-checked, yet equals and hashCode call methods on relativePath, so it must
    // also be non-null.
    uri.getClass();
    this.relativePath = str;
    this.uri = uri;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DiscSource)) {
      return false;
    }
    DiscSource discSource = (DiscSource) obj;
    return this.relativePath.equals(discSource.relativePath) && CoreUtils.p(this.uri, discSource.uri);
  }

  public final int hashCode() {
    return this.uri.hashCode() + (this.relativePath.hashCode() * 31);
  }

  public final String toString() {
    return "DiscSource(relativePath=" + this.relativePath + ", uri=" + this.uri + ")";
  }
}

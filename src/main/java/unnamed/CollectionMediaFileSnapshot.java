/*
 * Immutable value pairing a check timestamp in milliseconds with a file, compared and hashed on
 * both fields.
 */
package unnamed;

import java.io.File;

public final class CollectionMediaFileSnapshot {
  public final long checkedAtMs;
  public final File file;

  public CollectionMediaFileSnapshot(long j, File file) {
    this.checkedAtMs = j;
    this.file = file;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CollectionMediaFileSnapshot)) {
      return false;
    }
    CollectionMediaFileSnapshot collectionMediaFileSnapshot = (CollectionMediaFileSnapshot) obj;
    if (this.checkedAtMs != collectionMediaFileSnapshot.checkedAtMs) {
      return false;
    }
    // Timestamps are compared first, so snapshots of the same file taken at different times are
    // unequal.
    return CoreUtils.p(this.file, collectionMediaFileSnapshot.file);
  }

  public final int hashCode() {
    // A null file contributes 0, so a snapshot with no file still hashes.
    return (this.file == null ? 0 : this.file.hashCode()) + (Long.hashCode(this.checkedAtMs) * 31);
  }

  public final String toString() {
    return "CollectionMediaFileSnapshot(checkedAtMs=" + this.checkedAtMs + ", file=" + this.file + ")";
  }
}

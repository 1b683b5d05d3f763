/*
 * Immutable value wrapper around a list of directories. Equality, hash code and string form all
 * delegate to that list, so two instances are equal exactly when their lists are equal.
 */
package unnamed;

import java.util.List;

public final class AppAssetDirectories {
  public final List newDirs;

  public AppAssetDirectories(final List newDirs) {
    this.newDirs = newDirs;
  }

  public final boolean equals(final Object o) {
    return this == o || (o instanceof AppAssetDirectories && this.newDirs.equals(((AppAssetDirectories)o).newDirs));
  }

  public final int hashCode() {
    return this.newDirs.hashCode();
  }

  public final String toString() {
    return "AppAssetDirectories(newDirs=" + this.newDirs + ")";
  }
}

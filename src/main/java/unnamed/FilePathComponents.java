/*
 * Pairs a root directory with a list of path segments. Two instances are equal when both root and
 * segments are equal, and hashCode combines the same two fields so that equal instances hash
 * alike.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File root, List segments) {
        this.root = root;
        this.segments = segments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilePathComponents) {
                FilePathComponents other = (FilePathComponents) obj;
                return this.root.equals(other.root) && this.segments.equals(other.segments);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a root hash of 2 and a segments hash of 5 give 2 * 31 + 5 = 67.
        int hashCode = this.root.hashCode();
        return this.segments.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ')';
    }
}

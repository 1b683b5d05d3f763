/*
 * Art identified by a path string: equality and the hash code depend only on that string.
 */
package unnamed;

/**
 * Art identified by a path.
 */
public final class ArtPath implements Art {
    public ArtPath(String path) {
        this.path = path;
    }

    public final String path;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof ArtPath && path.equals(((ArtPath) other).path)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // This matches equals, which also compares only path.
        return path.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.concat3("Art(path=", path, ")");
    }
}

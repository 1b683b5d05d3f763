/*
 * Immutable record of a file together with its modification time, length and name; two snapshots
 * are equal only when all four fields match, and hashCode and toString read the same four fields.
 */
package unnamed;

import java.io.File;

public final class CacheFileSnapshot {
    public final File file;
    public final long lastModified;
    public final long length;
    public final String name;

    public CacheFileSnapshot(File file, long lastModified, long length, String name) {
        this.file = file;
        this.lastModified = lastModified;
        this.length = length;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheFileSnapshot)) {
            return false;
        }
        CacheFileSnapshot cacheFileSnapshot = (CacheFileSnapshot) other;
        // file and name are dereferenced with equals, so both must be non-null for a comparison to
        // work; the two long fields compare by value.
        return this.file.equals(cacheFileSnapshot.file) && this.lastModified == cacheFileSnapshot.lastModified && this.length == cacheFileSnapshot.length && this.name.equals(cacheFileSnapshot.name);
    }

    @Override
    public final int hashCode() {
        // The file hash times 31 is folded with lastModified and then length through
        // StringFormat.hashLong, each time with multiplier 31, and the name hash is added last.
        return this.name.hashCode() + ((StringFormat.hashLong(this.length, StringFormat.hashLong(this.lastModified, this.file.hashCode() * 31, 31), 31)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CacheFileSnapshot(file=").append(this.file).append(", lastModified=").append(this.lastModified);
        StringBuilders.appendLong(this.length, ", length=", ", name=", builder);
        return CommonUtils.appendTwoAndGet(builder, this.name, ")");
    }
}

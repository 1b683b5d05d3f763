/*
 * Value pair of a ZipEntry and a normalized name, compared and hashed on both fields together.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ArchiveEntry {
    public final ZipEntry entry;
    public final String normalizedName;

    public ArchiveEntry(ZipEntry entry, String normalizedName) {
        this.entry = entry;
        this.normalizedName = normalizedName;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ArchiveEntry) && this.entry.equals(((ArchiveEntry) obj).entry) && this.normalizedName.equals(((ArchiveEntry) obj).normalizedName);
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the name's hash plus 31 times the entry's hash; both fields must be non-null
        // here and in equals, since each is dereferenced directly.
        return this.normalizedName.hashCode() + (this.entry.hashCode() * 31);
    }

    public final String toString() {
        return "ArchiveEntry(entry=" + this.entry + ", normalizedName=" + this.normalizedName + ")";
    }
}

/*
 * Callback that receives each extra-field record of a zip entry as a header id and data size, and
 * writes decoded values into mutable holders shared with the caller. For a zip64 record it
 * replaces each header value set to the sentinel with an 8-byte value read from the source. For an
 * NTFS record it skips the reserved word and passes the rest to a nested reader that fills the
 * three timestamp holders. Records with other ids leave the source untouched, and malformed
 * records go to IoErrors.raise.
 */
package unnamed;

/* Reads the zip64 (id 1) and NTFS (id 10) extra fields of a zip entry. */
public final class ZipExtraFieldHandler implements ks2 {

    /**
     * Shared across all records of one entry, so a second zip64 record is rejected.
     */
    public final wm6 zip64Seen;

    public final long zip64MinSize;

    public final zm6 uncompressedSize;

    public final ZipSource source;

    public final zm6 compressedSize;

    public final zm6 localHeaderOffset;

    public final an6 ntfsModified;

    public final an6 ntfsAccessed;

    public final an6 ntfsCreated;

    public ZipExtraFieldHandler(wm6 zip64Seen, long zip64MinSize, zm6 uncompressedSize, ZipSource source, zm6 compressedSize, zm6 localHeaderOffset, an6 ntfsModified, an6 ntfsAccessed, an6 ntfsCreated) {
        this.zip64Seen = zip64Seen;
        this.zip64MinSize = zip64MinSize;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.ntfsModified = ntfsModified;
        this.ntfsAccessed = ntfsAccessed;
        this.ntfsCreated = ntfsCreated;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        long value;
        int headerId = (Integer) obj;
        long dataSize = (Long) obj2;
        ZipSource zipSource = this.source;
        if (headerId == 1) {
            wm6 seen = this.zip64Seen;
            if (seen.i) {
                IoErrors.raise("bad zip: zip64 extra repeated");
                return null;
            }
            // The flag is set before the length check, so even a too-short record counts as seen.
            seen.i = true;
            if (dataSize < this.zip64MinSize) {
                IoErrors.raise("bad zip: zip64 extra too short");
                return null;
            }
            // 4294967295 (0xFFFFFFFF) marks a value stored in the zip64 extra field
            zm6 sizeRef = this.uncompressedSize;
            long size = sizeRef.i;
            // Reads follow the zip64 layout order of uncompressed size, compressed size, then
            // offset, each consuming 8 bytes only when its header value is marked. If only the
            // compressed size is marked, a single readLong fills it.
            if (size == 4294967295L) {
                sizeRef.i = zipSource.readLong();
            }
            zm6 compressedRef = this.compressedSize;
            long compressed = compressedRef.i;
            if (compressed == 4294967295L) {
                value = zipSource.readLong();
            } else {
                // An unmarked compressed size or offset keeps its header value, as does an unmarked
                // uncompressed size.
                value = compressed;
            }
            compressedRef.i = value;
            zm6 offsetRef = this.localHeaderOffset;
            offsetRef.i = offsetRef.i == 4294967295L ? zipSource.readLong() : offsetRef.i;
        } else if (headerId == 10) {
            if (dataSize < 4) {
                IoErrors.raise("bad zip: NTFS extra too short");
                return null;
            }
            zipSource.skip(4L);
            // The remaining dataSize - 4 bytes hold the NTFS attribute tags; a 36-byte record
            // leaves 32.
            ZipExtraReader.readExtraFields(zipSource, (int) (dataSize - 4), new NtfsExtraHandler(this.ntfsModified, zipSource, this.ntfsAccessed, this.ntfsCreated));
        }
        return gq8.a;
    }
}

/*
 * Immutable value holding the outcome of a batch download: the saved files, skip and failure
 * flags, an optional reason and the byte count. Equality, hashing and the text form all cover the
 * same five fields.
 */
package unnamed;

import java.util.List;

public final class BatchDownloadResult {
    public final List savedFiles;
    public final boolean skippedExisting;
    public final boolean failed;
    public final String failureReason;
    public final long bytesDownloaded;

    /**
     * Shortcut constructor with an empty file list and zero bytes, where the flag bits work
     * inversely: skippedExisting is true unless bit 2 is set, failed is true unless bit 4 is set,
     * and bit 8 drops the reason to null. For example, flags 6 gives skippedExisting false and
     * failed false, and keeps the reason.
     */
    public BatchDownloadResult(String failureReason, int flags) {
        this(EmptyList3.EMPTY, (flags & 2) == 0, (flags & 4) == 0, (flags & 8) != 0 ? null : failureReason, 0L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchDownloadResult)) {
            return false;
        }
        BatchDownloadResult batchDownloadResult = (BatchDownloadResult) obj;
        // The list and the reason use null-aware equality; the flags and the byte count compare
        // directly.
        return Intrinsics.areEqual(this.savedFiles, batchDownloadResult.savedFiles) && this.skippedExisting == batchDownloadResult.skippedExisting && this.failed == batchDownloadResult.failed && Intrinsics.areEqual(this.failureReason, batchDownloadResult.failureReason) && this.bytesDownloaded == batchDownloadResult.bytesDownloaded;
    }

    public final int hashCode() {
        // Folds the list hash and both flags with multiplier 31, then adds the reason's hash (0
        // when null) and the byte count, using the fields that equals compares.
        int hash = HashCombiner.combine(HashCombiner.combine(this.savedFiles.hashCode() * 31, 31, this.skippedExisting), 31, this.failed);
        String reason = this.failureReason;
        return Long.hashCode(this.bytesDownloaded) + ((hash + (reason == null ? 0 : reason.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BatchDownloadResult(savedFiles=");
        builder.append(this.savedFiles);
        builder.append(", skippedExisting=");
        builder.append(this.skippedExisting);
        builder.append(", failed=");
        StringUtils.appendFields(builder, this.failed, ", failureReason=", this.failureReason, ", bytesDownloaded=");
        return StringFormat.finish(this.bytesDownloaded, ")", builder);
    }

    public BatchDownloadResult(List savedFiles, boolean skippedExisting, boolean failed, String failureReason, long bytesDownloaded) {
        this.savedFiles = savedFiles;
        this.skippedExisting = skippedExisting;
        this.failed = failed;
        this.failureReason = failureReason;
        this.bytesDownloaded = bytesDownloaded;
    }
}

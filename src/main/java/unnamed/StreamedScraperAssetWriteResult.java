/*
 * Outcome of one asset write: the files saved, whether existing ones were skipped, a failure flag
 * and reason, and the bytes downloaded, with value equality over all five. The constructor takes a
 * bitmask that replaces chosen arguments with fixed defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamedScraperAssetWriteResult {
    public final List savedFiles;
    public final boolean skippedExisting;
    public final boolean failed;
    public final String failureReason;
    public final long bytesDownloaded;

    public StreamedScraperAssetWriteResult(
        final ArrayList savedFiles,
        final boolean failed,
        final String failureReason,
        final long bytesDownloaded,
        final int defaultsMask
    ) {
        super();
        // each bit of defaultsMask selects the default value of one field
        this.savedFiles = (defaultsMask & 1) != 0 ? v62.i : savedFiles;
        // No argument feeds skippedExisting: it is true unless bit 2 of defaultsMask is set, and
        // false when it is.
        this.skippedExisting = (defaultsMask & 2) == 0;
        this.failed = (defaultsMask & 4) != 0 ? false : failed;
        this.failureReason = (defaultsMask & 8) != 0 ? null : failureReason;
        this.bytesDownloaded = (defaultsMask & 0x10) != 0 ? 0L : bytesDownloaded;
    }

    /**
     * savedFiles is compared with equals and so must be non-null on this side; failureReason goes
     * through ye4.p instead.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamedScraperAssetWriteResult)) {
            return false;
        }
        final StreamedScraperAssetWriteResult that = (StreamedScraperAssetWriteResult) other;
        if (!this.savedFiles.equals(that.savedFiles)) {
            return false;
        }
        if (this.skippedExisting != that.skippedExisting) {
            return false;
        }
        if (this.failed != that.failed) {
            return false;
        }
        if (!ye4.p(this.failureReason, that.failureReason)) {
            return false;
        }
        return bytesDownloaded == that.bytesDownloaded;
    }

    /**
     * A null failureReason contributes 0, but savedFiles must be non-null because its hashCode is
     * called directly.
     */
    @Override
    public int hashCode() {
        var result = this.savedFiles.hashCode();
        result = result * 31 + java.lang.Boolean.hashCode(this.skippedExisting);
        result = result * 31 + java.lang.Boolean.hashCode(this.failed);
        result = result * 31 + (this.failureReason == null ? 0 : this.failureReason.hashCode());
        result = result * 31 + java.lang.Long.hashCode(this.bytesDownloaded);
        return result;
    }

    @Override
    public String toString() {
        final var sb = new StringBuilder();
        sb.append("StreamedScraperAssetWriteResult(");
        sb.append("savedFiles=").append(this.savedFiles).append(", ");
        sb.append("skippedExisting=").append(this.skippedExisting).append(", ");
        sb.append("failed=").append(this.failed).append(", ");
        sb.append("failureReason=").append(this.failureReason).append(", ");
        sb.append("bytesDownloaded=").append(this.bytesDownloaded).append(")");
        return sb.toString();
    }
}

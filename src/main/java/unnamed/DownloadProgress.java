/*
 * Immutable snapshot of a download: bytes received, total bytes and an integer status, with a
 * derived percentage and a success check.
 */
package unnamed;

public final class DownloadProgress {
    public final long downloadedBytes;
    public final int status;
    public final long totalBytes;

    /**
     * Argument order is downloaded, status, total, which differs from the order used in equals,
     * hashCode and toString.
     */
    public DownloadProgress(long downloadedBytes, int status, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.status = status;
    }

    public final int getPercent() {
        long j = this.totalBytes;
        // A zero or negative total yields 0 instead of dividing by it.
        if (j <= 0) {
            return 0;
        }
        // Multiplies before dividing in long arithmetic, then truncates. For example, 50 of 200
        // bytes gives 5000 / 200 = 25.
        return (int) ((this.downloadedBytes * 100) / j);
    }

    public final boolean isSuccessful() {
        // Success is status exactly 8; every other status reports false.
        return this.status == 8;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) other;
        return this.downloadedBytes == downloadProgress.downloadedBytes && this.totalBytes == downloadProgress.totalBytes && this.status == downloadProgress.status;
    }

    public int hashCode() {
        return (((Long.hashCode(this.downloadedBytes) * 31) + Long.hashCode(this.totalBytes)) * 31) + Integer.hashCode(this.status);
    }

    public String toString() {
        return "DownloadProgress(downloadedBytes=" + this.downloadedBytes + ", totalBytes=" + this.totalBytes + ", status=" + this.status + ")";
    }
}

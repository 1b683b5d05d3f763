/*
 * Enumerates the reasons a download can fail, from unknown to insufficient storage.
 */
package unnamed;

public enum DownloadFailureReason {
    Unknown,
    NotRommEntry,
    NotLinked,
    DownloadUrlUnavailable,
    DestinationUnavailable,
    InsufficientStorage
}

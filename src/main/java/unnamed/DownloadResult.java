/*
 * The three outcomes of a download attempt, with no data attached.
 */
package unnamed;

public enum DownloadResult {

    AlreadyAvailable,

    Downloaded,

    Failed;

    private DownloadResult() {
    }
}

/*
 * Callback that receives progress reported as a single long value.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long progress);
}

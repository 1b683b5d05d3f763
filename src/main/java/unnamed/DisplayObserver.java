/*
 * Listener with two callbacks: one receives a selected frame, the other signals clearing.
 */
package unnamed;

public interface DisplayObserver {

    void onSelected(VideoFrameHelperAdapter frame);

    void onCleared();
}

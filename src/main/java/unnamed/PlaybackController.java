/*
 * Lifecycle, state-query and source-access methods for a playback component.
 */
package unnamed;

public interface PlaybackController {
    void start();

    void release();

    int getState(TimeBarInput timeBar);

    PlaybackSource getSource();

}

/*
 * Three no-argument notifications an implementer receives: start, stop and release.
 */
package unnamed;

public interface PlaybackCallbacks
{
    void onRelease();

    void onStart();

    void onStop();
}

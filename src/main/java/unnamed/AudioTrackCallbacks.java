/*
 * Routes an AudioTrack's stream events to rg1 through qg1, which wraps a Handler bound to the
 * constructing thread's Looper, so construct it on a thread that has one.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioTrackCallbacks {
    public final tg1 sink;
    public final Handler handler;
    public final rg1 callback;

    public AudioTrackCallbacks(tg1 sink) {
        this.sink = sink;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new rg1(this);
    }

    public void registerCallback(AudioTrack audioTrack) {
        Handler handler = this.handler;
        Objects.requireNonNull(handler);
        audioTrack.registerStreamEventCallback(new qg1(handler, 0), this.callback);
    }

    public void unregisterCallback(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        // Passing null drops all pending messages on this handler, so queued events stop after
        // unregistering.
        this.handler.removeCallbacksAndMessages(null);
    }
}

/*
 * Reacts to the platform's audio-becoming-noisy broadcast by posting itself to a handler. Its run
 * calls the callback's surfaceHost.B(-1, 3, false), but only while owner.b is true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioNoisyReceiver extends BroadcastReceiver implements Runnable {
    public final AudioBecomingNoisyHelper owner;
    public final Handler handler;
    public final SurfaceCallbackBridge callback;

    public AudioNoisyReceiver(AudioBecomingNoisyHelper owner, Handler handler, SurfaceCallbackBridge surfaceCallbackBridge) {
        this.owner = owner;
        this.handler = handler;
        this.callback = surfaceCallbackBridge;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Posting defers the work to the handler's thread, and owner.b is read when run
            // executes, not when the broadcast arrives.
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        if (this.owner.b) {
            this.callback.surfaceHost.B(-1, 3, false);
        }
    }
}

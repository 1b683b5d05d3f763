/*
 * Forwards each routing change to AudioRoutingTracker.a.h, tagged "routing-changed", with the
 * stored context, the source key and the currently routed device.
 */
package unnamed;

import android.content.Context;
import android.media.AudioRouting;

public final class AudioRoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final Context context;
    public final String sourceKey;

    public AudioRoutingChangeListener(Context context, String str) {
        this.context = context;
        this.sourceKey = str;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        AudioRoutingTracker.a.h(this.context, "routing-changed", this.sourceKey, audioRouting.getRoutedDevice());
    }
}

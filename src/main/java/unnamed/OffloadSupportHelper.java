/*
 * Checks whether a format can be played offloaded with the given attributes. If not, it returns
 * the shared UNSUPPORTED value; otherwise it returns a built info with format support set and
 * gapless support taken from the caller's flag.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class OffloadSupportHelper {
    public static OffloadSupportInfo offloadSupport(AudioFormat format, AudioAttributes audioAttributes, boolean isGaplessSupported) {
        if (!AudioManager.isOffloadedPlaybackSupported(format, audioAttributes)) {
            return OffloadSupportInfo.UNSUPPORTED;
        }
        OffloadSupportInfoBuilder builder = new OffloadSupportInfoBuilder();
        builder.formatSupported = true;
        builder.gaplessSupported = isGaplessSupported;
        return builder.build();
    }
}

/*
 * Static entry point that passes an AudioAttributes.Builder and a usage value on to
 * AudioAttributesCalls.d.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper2 {
    public static void setUsage(AudioAttributes.Builder builder, int usage) {
        AudioAttributesCalls.d(builder, usage);
    }
}

/*
 * Records the preferred audio device on an AudioOutputImpl, notifies its routing listener, then
 * reapplies the preference to the current AudioTrack if one exists.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioDeviceRouter {
   public static void routeAudioDevice(AudioOutput output, Object device) {
      // Both casts throw ClassCastException unless device is an AudioDeviceInfo or null and output
      // an AudioOutputImpl; a null device clears b0.
      AudioDeviceInfo info = (AudioDeviceInfo)device;
      AudioOutputImpl outputImpl = (AudioOutputImpl)output;
      PreferredAudioDevice preferred;
      if (info == null) {
         preferred = null;
      } else {
         preferred = new PreferredAudioDevice(info);
      }

      outputImpl.b0 = preferred;
      AudioRoutingListener listener = outputImpl.y;
      if (listener != null) {
         listener.b(info);
      }

      AudioTrack track = outputImpl.w;
      if (track != null) {
         AudioTrackRouting.a(track, outputImpl.b0);
      }

   }
}

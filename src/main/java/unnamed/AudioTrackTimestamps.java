/*
 * Pairs an AudioTrack with one AudioTimestamp allocated up front, plus three mutable long counters
 * for frame and time bookkeeping that start at zero.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackTimestamps {
    public final AudioTimestamp timestamp;
    public final AudioTrack track;
    public long baseFrames;
    public long lastFrames;
    public long lastTimeNanos;

    public AudioTrackTimestamps(AudioTrack audioTrack) {
        this.track = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}

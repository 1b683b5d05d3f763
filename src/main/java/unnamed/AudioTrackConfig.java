/*
 * Holds the fixed settings of one audio output track and turns them into an Android AudioTrack.
 * createTrack wraps buildTrack, which chooses the construction path by SDK level:
 * AudioTrack.Builder from API 29 (setting offloaded playback when offloadMode is 1), the
 * attributes-and-format constructor from API 21, and the legacy stream-type constructor below
 * that. On the two newer paths, attributes come from createAudioAttributes. Any build exception,
 * or a track that is not initialized, becomes an InitializationException carrying the channel
 * count, sample rate, buffer size, format and offload flag.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final Format outputProfile;
    public final int streamType;
    public final int offloadMode;
    public final int bufferMultiplier;
    public final int channelCount;
    public final int sampleRate;
    public final int encoding;
    public final int bufferSize;
    public final AudioProcessorChain sinkOptions;
    public final boolean tunnelingEnabled;
    public final boolean offloadEnabled;
    public final boolean useCustomAttributes;

    public AudioTrackConfig(Format outputProfile, int streamType, int offloadMode, int bufferMultiplier, int channelCount, int sampleRate, int encoding, int bufferSize, AudioProcessorChain sinkOptions, boolean tunnelingEnabled, boolean offloadEnabled, boolean useCustomAttributes) {
        this.outputProfile = outputProfile;
        this.streamType = streamType;
        this.offloadMode = offloadMode;
        this.bufferMultiplier = bufferMultiplier;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.sinkOptions = sinkOptions;
        this.tunnelingEnabled = tunnelingEnabled;
        this.offloadEnabled = offloadEnabled;
        this.useCustomAttributes = useCustomAttributes;
    }

    /**
     * When useCustom is set, this builds a fresh AudioAttributes from fixed content type, flags
     * and usage values. Otherwise it casts the session holder's value, so that holder must contain
     * an AudioAttributes or the cast throws.
     */
    public static AudioAttributes createAudioAttributes(AudioSession audioSession, boolean useCustom) {
        if (useCustom) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return (AudioAttributes) audioSession.getAttributesHolder().value;
    }

    public final AudioTrack createTrack(AudioSession audioSession, int sessionId) throws InitializationException {
        // Read once so that both failure paths report the same offload flag (true only when the
        // mode is 1).
        int mode = this.offloadMode;
        AudioTrack buildTrack;
        try {
            buildTrack = buildTrack(audioSession, sessionId);
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            // Builder and constructor errors of these two types are reported with state 0 and keep
            // the original exception as the cause.
            boolean isOffload = mode == 1;
            throw new InitializationException(0, this.channelCount, this.sampleRate, this.bufferSize, this.outputProfile, isOffload, e);
        }
        int state = buildTrack.getState();
        // State 1 is AudioTrack.STATE_INITIALIZED, and only such a track is returned. Any other
        // track is released first so it does not keep its native resources, and errors from
        // release are swallowed so the InitializationException is the one the caller sees.
        if (state == 1) {
            return buildTrack;
        }
        try {
            buildTrack.release();
        } catch (Exception ignored) {
        }
        boolean isOffload = mode == 1;
        throw new InitializationException(state, this.channelCount, this.sampleRate, this.bufferSize, this.outputProfile, isOffload, null);
    }

    /**
     * Each branch passes the same channel count, sample rate, encoding and buffer size, and each
     * uses transfer or stream mode value 1.
     */
    public final AudioTrack buildTrack(AudioSession audioSession, int sessionId) {
        if (ArrayUtils.SDK_INT >= 29) {
            return new AudioTrack.Builder().setAudioAttributes(createAudioAttributes(audioSession, this.useCustomAttributes)).setAudioFormat(ArrayUtils.getAudioFormat(this.channelCount, this.sampleRate, this.encoding)).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(sessionId).setOffloadedPlayback(this.offloadMode == 1).build();
        } else if (ArrayUtils.SDK_INT >= 21) {
            return new AudioTrack(createAudioAttributes(audioSession, this.useCustomAttributes), ArrayUtils.getAudioFormat(this.channelCount, this.sampleRate, this.encoding), this.bufferSize, 1, sessionId);
        } else {
            // Fails with NullPointerException on a null session, even though this path builds no
            // attributes.
            audioSession.getClass();
            // A session id of 0 uses the constructor without a session argument; any other id is
            // passed through.
            if (sessionId == 0) {
                return new AudioTrack(3, this.channelCount, this.sampleRate, this.encoding, this.bufferSize, 1);
            }
            return new AudioTrack(3, this.channelCount, this.sampleRate, this.encoding, this.bufferSize, 1, sessionId);
        }
    }
}

/*
 * Applies Android audio focus changes to an AudioPlayer. A duck (-3) saves the current base volume
 * in pendingVolume and drops the volume to a fifth of it. A transient (-2) or permanent (-1) loss
 * clears focusHeld and cancels the fade job, then launches a new job for permanent loss or
 * reapplies volume for transient loss. A gain (1) cancels the fade, marks focus held, restores any
 * saved volume and restarts playback when allowed, while other codes are ignored. In this handler
 * focusHeld and pendingVolume are changed only inside synchronized (player) blocks.
 */
package unnamed;

import android.media.AudioManager;
import android.util.Log;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

    public final AudioPlayer player;

    public AudioFocusHandler(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        boolean z;
        AudioPlayer audioPlayer = this.player;
        // Ducking (-3) is handled after this block; every other code is dispatched here.
        if (i != -3) {
            if (i == -2 || i == -1) {
                if (WindowPolicy.debugEnabled && DebugFlags.isEnabled("ThorAudio")) {
                    // The debug text joins the focus code's description with themeActive and
                    // gateOpen, and is built only when both debug switches are on.
                    String message = HashCombiner.labeledBuilder("focus=", NativeMethodBinding.describe(i), " theme=", " gate=", audioPlayer.themeActive).append(audioPlayer.gateOpen).toString();
                    Log.d("ThorAudio", message);
                    DiagnosticsLogger.instance.log("ThorAudio", message);
                }
                synchronized (audioPlayer) {
                    audioPlayer.focusHeld = false;
                }
                // The old fade job is cancelled and the field nulled before either loss path
                // decides whether to store a new one.
                AsyncJob async$default = audioPlayer.fadeJob;
                if (async$default != null) {
                    async$default.cancel(null);
                }
                audioPlayer.fadeJob = null;
                if (i == -1) {
                    // Permanent loss keeps the new AppStartupTask job in fadeJob, so a later gain
                    // or loss can cancel it.
                    audioPlayer.fadeJob = CoroutineLauncher.launch(audioPlayer.scope, null, null, new AppStartupTask(audioPlayer, null, 2), 3);
                    return;
                }
                // Transient loss starts no job and only reapplies the volume.
                audioPlayer.applyVolume();
                return;
            }
            if (i == 1) {
                AsyncJob async$default2 = audioPlayer.fadeJob;
                if (async$default2 != null) {
                    async$default2.cancel(null);
                }
                audioPlayer.fadeJob = null;
                synchronized (audioPlayer) {
                    audioPlayer.focusHeld = true;
                }
                synchronized (audioPlayer) {
                    // Undoes an earlier duck by giving the saved volume back to the controller and
                    // to baseVolume; a missing or throwing controller still leaves baseVolume
                    // restored.
                    Float f = audioPlayer.pendingVolume;
                    if (f != null) {
                        float floatValue = f.floatValue();
                        audioPlayer.pendingVolume = null;
                        try {
                            VolumeController volumeController = audioPlayer.volumeController;
                            if (volumeController != null) {
                                volumeController.setVolume(floatValue);
                            }
                        } catch (Throwable unused) {
                        }
                        audioPlayer.baseVolume = floatValue;
                    }
                }
                // A restart needs themeActive, playbackActive and gateOpen all true and a gain
                // above zero; a gain of 0.0 leaves playback stopped.
                if (audioPlayer.themeActive && audioPlayer.playbackActive && audioPlayer.gateOpen) {
                    z = audioPlayer.gain > 0.0f;
                } else {
                    z = false;
                }
                if (z) {
                    audioPlayer.startPlayback();
                    return;
                }
                return;
            }
            return;
        }
        synchronized (audioPlayer) {
            // Only the first duck saves the volume, so ducks do not compound: baseVolume 0.8 saves
            // 0.8 and sets 0.16, and a second duck before any gain finds pendingVolume set and
            // does nothing.
            if (audioPlayer.pendingVolume == null) {
                audioPlayer.pendingVolume = Float.valueOf(audioPlayer.baseVolume);
                float clamp = MathUtil.clamp(audioPlayer.baseVolume * 0.2f, 0.0f, 1.0f);
                try {
                    VolumeController volumeController2 = audioPlayer.volumeController;
                    if (volumeController2 != null) {
                        volumeController2.setVolume(clamp);
                    }
                } catch (Throwable unused2) {
                }
                audioPlayer.baseVolume = clamp;
            }
        }
    }
}

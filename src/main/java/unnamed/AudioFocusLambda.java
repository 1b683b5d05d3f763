/*
 * Turns each boolean it receives into changes on a shared sound player. Mode 0 reads the value as
 * whether the player is active, pausing or resuming the sound pool, music and soundbite. Any other
 * mode reads it as a ducking signal: it starts or cancels a fade job and resumes playback when
 * ducking ends. All state lives on the player, which this callback only reads, writes and calls.
 */
package unnamed;

import android.media.SoundPool;
import android.util.Log;

import java.util.List;

public final class AudioFocusLambda implements ContinuationFunction {
    public final int mode;
    public final SoundPlayer player;

    public AudioFocusLambda(SoundPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object emit(Object obj, Continuation2 completion) {
        SoundPlayer p = player;
        int m = mode;
        boolean focus = ((Boolean) obj).booleanValue();
        if (m != 0) {
            // The ducked flag makes the handler act only on a change, so a repeated true or false
            // does nothing; a running fade is cancelled before a new one is launched so the two do
            // not overlap.
            if (focus && !p.ducked) {
                p.ducked = true;
                if (p.fadeJob != null) {
                    p.fadeJob.d(null);
                }
                p.fadeJob = xe4.n0(p.scope, null, null, new CoroutineTask(p, null, 18), 3);
            } else if (!focus && p.ducked) {
                p.ducked = false;
                if (p.fadeJob != null) {
                    p.fadeJob.d(null);
                }
                p.fadeJob = null;
                // Playback resumes only when sound and music are on, the player is active and
                // volume is above zero; otherwise a paused soundbite is simply marked not paused.
                if (p.enabled && p.musicEnabled && p.active && !(p.volume <= 0.0f)) {
                    if (p.soundbitePaused) {
                        SoundPlayer player2 = p;
                        // A paused soundbite must regain audio focus, and it is prepared at volume
                        // 0 so it can fade up to the target volume over 400 ms.
                        if (p.requestFocus()) {
                            SoundHandle handle = p.prepareSoundbite(0.0f);
                            if (handle != null) {
                                try {
                                    handle.setVolume(0.0f);
                                } catch (Throwable ignored) {
                                }
                                player2.currentVolume = 0.0f;
                                player2.soundbitePaused = false;
                                // A throwing isPlaying is wrapped and then read as not playing, so
                                // such a soundbite gets a full restart unless it is still
                                // preparing.
                                Object maybePlaying;
                                try {
                                    maybePlaying = handle.player.isPlaying();
                                } catch (Throwable e) {
                                    maybePlaying = new hr6(e);
                                }
                                if (((Boolean) (maybePlaying instanceof hr6 ? Boolean.FALSE : maybePlaying)).booleanValue() || handle.isPreparing()) {
                                    p.fadeTo(p.volume, 400L);
                                    p.onSoundbiteResumed();
                                } else {
                                    p.restartSoundbite("soundbite-resume");
                                }
                            }
                        } else {
                            // Without focus the resume is dropped, and it is logged only when
                            // debug logging is on and the tag is enabled.
                            List list = WindowPolicy.entries;
                            if (WindowPolicy.debugLogging && LogFilter.isEnabled("ThorAudio")) {
                                Log.d("ThorAudio", "soundbite resume blocked focus");
                                LogBuffer.INSTANCE.add("ThorAudio", "soundbite resume blocked focus");
                            }
                        }
                    } else {
                        p.fadeTo(p.volume, 400L);
                    }
                } else {
                    p.soundbitePaused = false;
                }
            }
        } else {
            // Losing the active state pauses the pool, music and soundbite and releases focus;
            // regaining it resumes the pool but restarts music only when enabled with a volume
            // above zero.
            p.active = focus;
            SoundPool pool = p.soundPool;
            if (!focus) {
                pool.autoPause();
                p.pauseMusic();
                p.pauseSoundbite();
                p.releaseFocus();
            } else {
                pool.autoResume();
                if (p.enabled && p.musicEnabled && p.volume > 0.0f) {
                    p.startMusic();
                }
            }
        }
        return gq8.a;
    }
}

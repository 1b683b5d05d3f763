/*
 * Keeps an audio focus state and turns it into a volume multiplier for a player. requestFocus
 * releases any held focus and answers 1 when playWhenReady is set and -1 otherwise. abandon
 * returns the state to 0. setFocusState stores the new state and, only when the multiplier changes
 * and a controller is attached, sends the player volume times the multiplier to the renderers.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusManager {
    public final AudioManager audioManager;
    public PlayerController playerController;
    public final AudioFocusCallback focusCallback;

    public int focusState;
    public float volumeMultiplier = 1.0f;

    public AudioFocusManager(Context context, Handler handler, PlayerController playerController) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        // Throws NullPointerException at construction if the audio service is missing.
        audioManager.getClass();
        this.audioManager = audioManager;
        this.playerController = playerController;
        this.focusCallback = new AudioFocusCallback(this, handler);
        this.focusState = 0;
    }

    public final void abandon() {
        if (this.focusState == 0) {
            return;
        }
        // The platform abandon call runs only below SDK 26; from 26 on, only the local state is
        // reset.
        if (PlatformInfo.SDK_INT < 26) {
            AudioFocusCallback callback = this.focusCallback;
            this.audioManager.abandonAudioFocus(callback);
        }
        setFocusState(0);
    }

    public final void setFocusState(int state) {
        if (this.focusState == state) {
            return;
        }
        this.focusState = state;
        // State 3 lowers the multiplier to 0.2 and any other state gives 1.0; for example, player
        // volume 0.5 in state 3 sends 0.1.
        float volume = state == 3 ? 0.2f : 1.0f;
        if (this.volumeMultiplier != volume) {
            this.volumeMultiplier = volume;
            PlayerController controller = this.playerController;
            if (controller != null) {
                PlayerState playerState = controller.player;
                float finalVolume = playerState.volume * playerState.audioFocusManager.volumeMultiplier;
                playerState.sendRendererMessage(1, finalVolume, 2);
            }
        }
    }

    public final int requestFocus(int playbackState, boolean playWhenReady) {
        abandon();
        return playWhenReady ? 1 : -1;
    }
}

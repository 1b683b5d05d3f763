/*
 * Runs when the hero music effect is disposed: it fades the hero track out, restores the theme
 * audio, then stops the player and clears its completion listener.
 */
package com.calnovik.launcher.ui.details

import androidx.compose.runtime.DisposableEffectResult
import com.calnovik.launcher.ui.common.HeroMusicPlayer
import com.calnovik.launcher.ui.common.UiSoundController

class HeroMusicDisposeResult(
    private val heroMusicPlayer: HeroMusicPlayer,
    private val uiSoundController: UiSoundController,
    private val desiredThemeVolume: Float
) : DisposableEffectResult {

    override fun dispose() {
        heroMusicPlayer.apply {
            // The fades start only for a loaded, playing track. Both last 800 ms, but stop()
            // follows at once without waiting for them.
            if (hasFile() && isPlaying()) {
                setVolume(0f, 800L)
                uiSoundController.setThemeVolume(desiredThemeVolume, 800L)
            }
            // The stop and the listener removal happen whether or not anything was playing.
            stop()
            setOnCompletionListener(null)
        }
    }
}

/*
 * Brings the hero music player into line with the music track of the detail assets, cross-fading
 * between the hero track and the theme audio from the sound controller. It notes whether a track
 * exists and whether the player was already playing. It then installs a completion listener and
 * loads the track. Finally it either fades out and stops, or starts and fades in. Because it waits
 * with delay, cancelling it during a wait skips every step after that wait.
 */
package com.calnovik.launcher.ui.details

import com.calnovik.launcher.ui.common.HeroMusicPlayer
import com.calnovik.launcher.ui.common.UiSoundController
import kotlinx.coroutines.delay

internal suspend fun heroMusicSync(
    detailAssets: DetailAssets?,
    heroMusicPlayer: HeroMusicPlayer,
    uiSoundController: UiSoundController,
    desiredThemeVolume: Float
) {
    val previousAssets = detailAssets
    val music = previousAssets?.musicTrack
    // A track counts only when exists() reports true; null assets or a null track give false.
    val hasMusic = music != null && music.exists()
    // This is captured before anything changes, so the later steps know whether to fade an old
    // track out or fade a new one in.
    val wasPlaying = heroMusicPlayer.hasFile() && heroMusicPlayer.isPlaying()

    // A present track re-enables a disabled player. With no track and the player disabled, the
    // routine returns before touching the player.
    if (hasMusic && !heroMusicPlayer.isEnabled) {
        heroMusicPlayer.isEnabled = true
    }
    if (!heroMusicPlayer.isEnabled) return

    heroMusicPlayer.apply {
        setOnCompletionListener(
            HeroMusicCompletionListener(
                player = heroMusicPlayer,
                uiSoundController = uiSoundController,
                desiredThemeVolume = desiredThemeVolume
            )
        )
        // With no track, this passes null.
        setDataSource(music)
    }

    if (!hasMusic) {
        if (wasPlaying) {
            heroMusicPlayer.setVolume(0f, 800L)
            uiSoundController.setThemeVolume(desiredThemeVolume, 800L)
            // Waits out the 800 ms fade before stopping, so the fade is heard.
            delay(800L)
        }
        heroMusicPlayer.stop()
    } else {
        // Waits 300 ms before start and 50 ms after it, then sets the fade-in.
        delay(300)
        heroMusicPlayer.start()
        delay(50)
        if (!wasPlaying) {
            // Only a fresh start fades in, taking the hero to 0.42 and the theme to 0 over 800 ms.
            // If the player was already playing, the volumes are left as they are.
            heroMusicPlayer.setVolume(0.42f, 800L)
            uiSoundController.setThemeVolume(0f, 800L)
        }
    }
}

/**
 * When the hero track ends, the theme audio comes back up to its desired volume.
 */
private class HeroMusicCompletionListener(
    private val player: HeroMusicPlayer,
    private val uiSoundController: UiSoundController,
    private val desiredThemeVolume: Float,
) : () -> Unit {
    /**
     * Stops the hero player first, then fades the theme back in over the same 800 ms used by the
     * other fades.
     */
    override fun invoke() {
        player.stop()
        uiSoundController.setThemeVolume(desiredThemeVolume, 800L)
    }
}

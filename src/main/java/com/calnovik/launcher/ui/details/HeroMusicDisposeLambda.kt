/*
 * Builds the body of a DisposableEffect. Each call ignores the scope and returns a
 * HeroMusicDisposeResult that holds the same player, sound controller and theme volume, so the
 * hero music cleanup runs when the effect is disposed.
 */
package com.calnovik.launcher.ui.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.calnovik.launcher.ui.common.HeroMusicPlayer
import com.calnovik.launcher.ui.common.UiSoundController

internal class HeroMusicDisposeLambda(
    private val heroMusicPlayer: HeroMusicPlayer,
    private val uiSoundController: UiSoundController,
    private val desiredThemeVolume: Float
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Nothing runs at setup time; all the work happens in the returned result's dispose.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return HeroMusicDisposeResult(
            heroMusicPlayer = heroMusicPlayer,
            uiSoundController = uiSoundController,
            desiredThemeVolume = desiredThemeVolume
        )
    }
}

/*
 * Controller that ignores every call and reports full theme volume; it is the default for
 * LocalUiSoundController and is used in previews, so no real sound plays there.
 */
package com.calnovik.launcher.ui.common

internal object NoOpUiSoundController : UiSoundController {
    override val themeVolume: Float = 1f
    override fun play(effect: UiSoundEffect) = Unit
    override fun setEnabled(enabled: Boolean) = Unit
    override fun setThemeEnabled(enabled: Boolean) = Unit
    override fun setHapticsEnabled(enabled: Boolean) = Unit
    override fun setThemeVolume(volume: Float, durationMs: Long) = Unit
}

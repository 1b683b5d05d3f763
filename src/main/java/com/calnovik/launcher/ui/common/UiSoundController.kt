/*
 * UI sound contract: play effects, switch sounds, theme audio and haptics separately, and set the
 * theme volume with a duration that defaults to zero.
 */
package com.calnovik.launcher.ui.common

interface UiSoundController {
    val themeVolume: Float
    fun play(effect: UiSoundEffect)
    fun setEnabled(enabled: Boolean)
    fun setThemeEnabled(enabled: Boolean)
    fun setHapticsEnabled(enabled: Boolean)
    fun setThemeVolume(volume: Float, durationMs: Long = 0L)
}

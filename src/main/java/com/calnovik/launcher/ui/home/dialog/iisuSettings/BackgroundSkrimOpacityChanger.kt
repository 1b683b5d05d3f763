/*
 * Snaps a raw slider value to a clamped opacity and passes it to the callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.math.round

internal class BackgroundSkrimOpacityChanger(
    private val callbacks: IisuSettingsCallbacks,
) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        // Snap to 5% steps, kept within 0..1
        val snapped = (round(newValue / 0.05f) * 0.05f).coerceIn(0f, 1f)
        callbacks.onBackgroundSkrimOpacityChange(snapped)
    }
}

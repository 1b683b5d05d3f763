/*
 * Lowers the background skrim opacity by 0.05 from the snapshot's value and passes the result to
 * the callback. It is clamped to 0..1, so 0.03 becomes 0.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class DecreaseBackgroundSkrimOpacity(
    private val settings: IisuSettingsSnapshot,
    private val callbacks: IisuSettingsCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextValue = (settings.backgroundSkrimOpacity - 0.05f).coerceIn(0f, 1f)
        callbacks.onBackgroundSkrimOpacityChange(nextValue)
    }
}

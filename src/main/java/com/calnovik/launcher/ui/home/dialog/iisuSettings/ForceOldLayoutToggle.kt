/*
 * Sends the negation of the snapshot's forceOldLayout flag to the callbacks. This class never
 * writes the flag itself.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ForceOldLayoutToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onForceOldLayoutChange(!settings.forceOldLayout)
    }
}

/*
 * Toggles the glass outline by sending the opposite of the snapshot's glassOutlineEnabled value to
 * the callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.Unit

internal class GlassOutlineToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onGlassOutlineEnabledChange(!settings.glassOutlineEnabled)
    }
}

/*
 * Reports the snapshot's glassOutlineEnabled flag each time it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class GlassOutlineChecked(
    private val settings: IisuSettingsSnapshot,
) : () -> Boolean {
    override fun invoke(): Boolean = settings.glassOutlineEnabled
}

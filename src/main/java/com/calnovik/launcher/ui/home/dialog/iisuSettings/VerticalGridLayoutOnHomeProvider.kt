/*
 * Returns the snapshot's verticalGridLayoutOnHome flag each time this no-argument function is
 * invoked.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class VerticalGridLayoutOnHomeProvider(
    private val settings: IisuSettingsSnapshot
) : () -> Boolean {
    override fun invoke(): Boolean = settings.verticalGridLayoutOnHome
}

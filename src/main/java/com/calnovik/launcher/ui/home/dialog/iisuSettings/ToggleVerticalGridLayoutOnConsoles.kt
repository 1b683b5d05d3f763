/*
 * Reads verticalGridLayoutOnConsoles from the snapshot, inverts it and passes the new value to
 * onVerticalGridLayoutOnConsolesChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ToggleVerticalGridLayoutOnConsoles(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot
) : () -> Unit {
    override fun invoke() {
        callbacks.onVerticalGridLayoutOnConsolesChange(!settings.verticalGridLayoutOnConsoles)
    }
}

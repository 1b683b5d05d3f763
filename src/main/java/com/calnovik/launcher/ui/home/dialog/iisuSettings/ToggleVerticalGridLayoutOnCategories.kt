/*
 * Reads verticalGridLayoutOnCategories from the snapshot, inverts it and passes the new value to
 * onVerticalGridLayoutOnCategoriesChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ToggleVerticalGridLayoutOnCategories(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot
) : () -> Unit {
    override fun invoke() {
        callbacks.onVerticalGridLayoutOnCategoriesChange(
            !settings.verticalGridLayoutOnCategories
        )
    }
}

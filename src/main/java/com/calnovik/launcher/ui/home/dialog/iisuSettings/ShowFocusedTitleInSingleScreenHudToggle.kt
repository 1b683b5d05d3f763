/*
 * Sends the negation of the snapshot's showFocusedTitleInSingleScreenHud flag to the callbacks.
 * Storing the new value is left to the callback.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ShowFocusedTitleInSingleScreenHudToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowFocusedTitleInSingleScreenHudChange(!settings.showFocusedTitleInSingleScreenHud)
    }
}

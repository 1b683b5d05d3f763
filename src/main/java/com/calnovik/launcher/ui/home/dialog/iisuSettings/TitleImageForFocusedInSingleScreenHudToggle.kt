/*
 * Requests the opposite of the snapshot's titleImageForFocusedInSingleScreenHud flag through the
 * callbacks. Storing the new value is left to the callback.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class TitleImageForFocusedInSingleScreenHudToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onTitleImageForFocusedInSingleScreenHudChange(!settings.titleImageForFocusedInSingleScreenHud)
    }
}

/*
 * Requests the opposite of the snapshot's titleImageForXmb flag through the callbacks. This class
 * never writes the flag itself.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class TitleImageForXmbToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onTitleImageForXmbChange(!settings.titleImageForXmb)
    }
}

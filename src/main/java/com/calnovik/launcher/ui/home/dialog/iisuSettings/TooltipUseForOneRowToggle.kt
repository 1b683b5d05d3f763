/*
 * Requests the opposite of the snapshot's tooltipUseForOneRow flag through the callbacks. Storing
 * the new value is left to the callback.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class TooltipUseForOneRowToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onTooltipUseForOneRowChange(!settings.tooltipUseForOneRow)
    }
}

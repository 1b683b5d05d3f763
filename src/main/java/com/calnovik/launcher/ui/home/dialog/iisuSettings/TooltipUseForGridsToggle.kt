/*
 * Sends the negation of the snapshot's tooltipUseForGrids flag to the callbacks. Storing the new
 * value is left to the callback.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class TooltipUseForGridsToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        callbacks.onTooltipUseForGridsChange(!settings.tooltipUseForGrids)
    }
}

/*
 * Returns the snapshot's titleImageForFocusedInSingleScreenHud flag as a zero-argument function.
 * The class is private to this file.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private class TitleImageForFocusedInSingleScreenHudProvider(
    private val settings: IisuSettingsSnapshot,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return settings.titleImageForFocusedInSingleScreenHud
    }
}

/*
 * Reports the disableThemeVideos flag read from the snapshot given at construction, on each call.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private class DisableThemeVideosChecked(
    private val settings: IisuSettingsSnapshot,
) : () -> Boolean {
    override fun invoke(): Boolean = settings.disableThemeVideos
}

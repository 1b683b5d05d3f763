/*
 * Flips the theme-videos setting by passing the negated snapshot flag to
 * onDisableThemeVideosChange.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.Unit

internal class DisableThemeVideosToggle(
    private val callbacks: IisuSettingsCallbacks,
    private val settings: IisuSettingsSnapshot,
) : () -> Unit {
    override fun invoke() {
        // A true flag sends false.
        callbacks.onDisableThemeVideosChange(
            !settings.disableThemeVideos,
        )
    }
}

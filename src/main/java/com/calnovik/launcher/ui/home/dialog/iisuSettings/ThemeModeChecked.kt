/*
 * Reports whether the snapshot's theme mode equals the mode this instance was built for.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.ThemeMode

private class ThemeModeChecked(
    private val settings: IisuSettingsSnapshot,
    private val mode: ThemeMode,
) : () -> Boolean {
    override fun invoke(): Boolean = settings.themeMode == mode
}

/*
 * Gives true only when the snapshot's home layout mode is Wide; every other mode gives false.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.HomeLayoutMode

private fun HomeLayoutWideValue(
    settings: IisuSettingsSnapshot,
): Boolean {
    return settings.homeLayoutMode == HomeLayoutMode.Wide
}

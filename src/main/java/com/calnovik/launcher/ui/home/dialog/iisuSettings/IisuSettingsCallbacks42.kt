/*
 * Singleton callback that accepts an AssetStorageLocation, discards it, and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.AssetStorageLocation

object IisuSettingsCallbacks42 : (AssetStorageLocation) -> Unit {
    override fun invoke(p1: AssetStorageLocation) = Unit
}

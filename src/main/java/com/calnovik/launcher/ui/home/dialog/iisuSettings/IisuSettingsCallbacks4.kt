/*
 * Singleton callback taking a DualDisplayHomeLocation; it ignores the value and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.settings.DualDisplayHomeLocation

object IisuSettingsCallbacks4 : (DualDisplayHomeLocation) -> Unit {
    override fun invoke(p1: DualDisplayHomeLocation) = Unit
}

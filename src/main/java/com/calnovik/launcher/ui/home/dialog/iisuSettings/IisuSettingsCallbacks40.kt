/*
 * Module-internal singleton callback that receives a HomeThemeCreationState, ignores it, and
 * returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal object IisuSettingsCallbacks40 : (HomeThemeCreationState) -> Unit {
    override fun invoke(p1: HomeThemeCreationState) = Unit
}

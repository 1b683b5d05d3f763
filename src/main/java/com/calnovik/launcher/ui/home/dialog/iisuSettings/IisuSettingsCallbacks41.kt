/*
 * Module-internal singleton callback taking a String and a HomeThemeCreationState; it ignores both
 * and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

internal object IisuSettingsCallbacks41 : (String, HomeThemeCreationState) -> Unit {
    override fun invoke(p1: String, p2: HomeThemeCreationState) = Unit
}

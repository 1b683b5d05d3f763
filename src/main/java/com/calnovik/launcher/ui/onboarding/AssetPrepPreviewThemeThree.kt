/*
 * A callback accepting a ThemeMode that ignores it and does nothing.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.ThemeMode

private object AssetPrepPreviewThemeThree : (ThemeMode) -> Unit {
    override fun invoke(it: ThemeMode) = Unit
}

/*
 * A callback accepting a HomeLayoutMode that ignores it and does nothing.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.HomeLayoutMode

private object AssetPrepPreviewHomeLayoutTwo : (HomeLayoutMode) -> Unit {
    override fun invoke(it: HomeLayoutMode) = Unit
}

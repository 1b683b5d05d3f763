/*
 * Singleton callback that takes a ThemeMediaTarget, ignores it, and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaTarget

object IisuSettingsCallbacks39 : (ThemeMediaTarget) -> Unit {
    override fun invoke(p1: ThemeMediaTarget) = Unit
}

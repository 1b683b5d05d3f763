/*
 * Wraps a theme callback as a no-argument action that selects light mode.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.ThemeMode

private class LightThemeAction(
    private val onSelectTheme: (ThemeMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelectTheme(ThemeMode.LIGHT)
}

/*
 * Wraps a theme callback as a no-argument action that selects dark mode.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.ThemeMode

private class DarkThemeAction(
    private val onSelectTheme: (ThemeMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelectTheme(ThemeMode.DARK)
}

/*
 * Wraps a theme callback as a no-argument action that selects system mode.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.ThemeMode

private class SystemThemeAction(
    private val onSelectTheme: (ThemeMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelectTheme(ThemeMode.SYSTEM)
}

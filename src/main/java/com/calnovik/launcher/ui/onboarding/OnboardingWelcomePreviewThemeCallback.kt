/*
 * Accepts any ThemeMode argument and ignores it, leaving everything unchanged.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.ThemeMode

object OnboardingWelcomePreviewThemeCallback : (ThemeMode) -> Unit {
    override fun invoke(it: ThemeMode) {}
}

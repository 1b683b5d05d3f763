/*
 * Accepts any HomeLayoutMode argument and discards it without doing anything.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.HomeLayoutMode

object OnboardingWelcomePreviewHomeLayoutCallback : (HomeLayoutMode) -> Unit {
    override fun invoke(it: HomeLayoutMode) {}
}

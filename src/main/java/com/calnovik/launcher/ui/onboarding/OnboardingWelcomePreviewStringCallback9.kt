/*
 * Receives a String and performs no work with it when invoked.
 */
package com.calnovik.launcher.ui.onboarding

object OnboardingWelcomePreviewStringCallback9 : (String) -> Unit {
    override fun invoke(it: String) {}
}

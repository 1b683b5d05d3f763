/*
 * A private callback object whose invoke does nothing when called.
 */
package com.calnovik.launcher.ui.onboarding

private object OnboardingScreenAction5 : () -> Unit {
    override fun invoke() {}
}

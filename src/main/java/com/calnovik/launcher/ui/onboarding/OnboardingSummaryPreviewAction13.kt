/*
 * A private callback object whose invoke returns Unit and does nothing.
 */
package com.calnovik.launcher.ui.onboarding

private object OnboardingSummaryPreviewAction13 : () -> Unit {
    override fun invoke() = Unit
}

/*
 * A private callback object that accepts a Boolean and ignores it.
 */
package com.calnovik.launcher.ui.onboarding

private object OnboardingSummaryPreviewToggle10 : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = Unit
}

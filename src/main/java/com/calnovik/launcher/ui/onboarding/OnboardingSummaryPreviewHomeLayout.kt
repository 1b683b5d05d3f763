/*
 * A private callback object that accepts a HomeLayoutMode and ignores it.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.HomeLayoutMode

private object OnboardingSummaryPreviewHomeLayout : (HomeLayoutMode) -> Unit {
    override fun invoke(it: HomeLayoutMode) = Unit
}

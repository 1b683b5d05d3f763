/*
 * A private callback object that accepts a PreRaGlobalChoice and ignores it.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.PreRaGlobalChoice

private object OnboardingSummaryPreviewGlobalChoice : (PreRaGlobalChoice) -> Unit {
    override fun invoke(it: PreRaGlobalChoice) = Unit
}

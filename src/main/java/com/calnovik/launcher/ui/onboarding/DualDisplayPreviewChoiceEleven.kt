/*
 * A callback accepting a PreRaGlobalChoice that discards the choice and has no effect.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.PreRaGlobalChoice

private object DualDisplayPreviewChoiceEleven : (PreRaGlobalChoice) -> Unit {
    override fun invoke(it: PreRaGlobalChoice) = Unit
}

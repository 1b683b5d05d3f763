/*
 * A callback accepting a PreRaGlobalChoice that ignores it and does nothing.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.PreRaGlobalChoice

private object AssetPrepPreviewChoiceEleven : (PreRaGlobalChoice) -> Unit {
    override fun invoke(it: PreRaGlobalChoice) = Unit
}

/*
 * Wraps a global-choice callback as a no-argument action that always passes
 * PreRaGlobalChoice.PRELOAD_ALL.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.PreRaGlobalChoice

class PreRaPreloadAllAction(
    private val onRespondGlobal: (PreRaGlobalChoice) -> Unit,
) : () -> Unit {
    override fun invoke() = onRespondGlobal(PreRaGlobalChoice.PRELOAD_ALL)
}

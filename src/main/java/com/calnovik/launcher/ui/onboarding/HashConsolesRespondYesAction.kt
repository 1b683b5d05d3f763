/*
 * Binds onRespondStartDecision to true as a no-argument handler.
 */
package com.calnovik.launcher.ui.onboarding

@Suppress("FunctionName")
private fun HashConsolesRespondYesAction(
    onRespondStartDecision: (Boolean) -> Unit,
): () -> Unit = {
    onRespondStartDecision(true)
}

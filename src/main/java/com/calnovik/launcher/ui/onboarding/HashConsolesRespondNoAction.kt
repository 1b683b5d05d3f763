/*
 * Binds onRespondStartDecision to false as a no-argument handler.
 */
package com.calnovik.launcher.ui.onboarding

@Suppress("FunctionName")
private fun HashConsolesRespondNoAction(
    onRespondStartDecision: (Boolean) -> Unit,
): () -> Unit = {
    onRespondStartDecision(false)
}

/*
 * Returns a deferred fraction of EsDe asset-prep progress, giving 0f when the total is zero or
 * negative.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

@Suppress("FunctionName")
private fun AssetPrepEsDeProgress(state: OnboardingUiState): () -> Float = {
    val esDeTotal = state.assetPrepEsDeProgressTotal
    if (esDeTotal <= 0) {
        0f
    } else {
        // Example: current 12 of total 10 clamps to 10 for 1f, and current -3 gives 0f.
        state.assetPrepEsDeProgressCurrent.coerceIn(0, esDeTotal).toFloat() /
            esDeTotal.toFloat()
    }
}

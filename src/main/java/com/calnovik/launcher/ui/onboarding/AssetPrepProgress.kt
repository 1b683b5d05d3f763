/*
 * Returns a deferred asset-prep fraction, giving 0f when the total is zero.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

/**
 * current is clamped into 0..total, so 5 of 4 gives 1f.
 */
@Suppress("FunctionName")
private fun AssetPrepProgress(state: OnboardingUiState): () -> Float = {
    if (state.assetPrepTotal == 0) 0f
    else state.assetPrepCurrent.coerceIn(0, state.assetPrepTotal) /
        state.assetPrepTotal.toFloat()
}

/*
 * Returns a deferred hash-prep fraction without clamping, so a current above the total gives more
 * than 1f.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

@Suppress("FunctionName")
private fun HashPrepProgress(state: OnboardingUiState): () -> Float = {
    if (state.hashPrepTotal == 0) {
        0f
    } else {
        // For example, 3 of 4 gives 0.75f.
        state.hashPrepCurrent.toFloat() / state.hashPrepTotal.toFloat()
    }
}

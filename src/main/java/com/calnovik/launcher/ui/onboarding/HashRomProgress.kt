/*
 * Returns a deferred hashRom fraction, 0f for a zero total and unclamped otherwise, so 5 of 4
 * gives 1.25f.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

@Suppress("FunctionName")
private fun HashRomProgress(state: OnboardingUiState): () -> Float = {
    if (state.hashRomTotal == 0) 0f else state.hashRomCurrent.toFloat() / state.hashRomTotal.toFloat()
}

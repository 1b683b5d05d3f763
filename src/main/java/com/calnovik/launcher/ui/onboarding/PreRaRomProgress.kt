/*
 * Divides preRaRomCurrent by preRaRomTotal, read on each call; for example, 5 of 20 gives 0.25,
 * and a zero total returns 0f.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

class PreRaRomProgress(
    private val state: OnboardingUiState,
) : () -> Float {
    override fun invoke(): Float {
        val total = state.preRaRomTotal
        return if (total == 0) 0f else state.preRaRomCurrent.toFloat() / total.toFloat()
    }
}

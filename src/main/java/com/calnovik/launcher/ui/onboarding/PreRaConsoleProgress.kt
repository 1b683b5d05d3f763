/*
 * Divides preRaConsoleCurrent by preRaConsoleTotal, both read from the state on each call; for
 * example, 3 of 12 gives 0.25, and a total of zero yields 0f.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

class PreRaConsoleProgress(
    private val state: OnboardingUiState,
) : () -> Float {
    override fun invoke(): Float {
        val total = state.preRaConsoleTotal
        return if (total == 0) 0f else state.preRaConsoleCurrent.toFloat() / total.toFloat()
    }
}

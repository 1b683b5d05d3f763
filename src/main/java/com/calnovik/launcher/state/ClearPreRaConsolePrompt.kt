package com.calnovik.launcher.state

import kotlinx.coroutines.flow.update

// Hides the per-console pre-RetroArch prompt again
internal fun OnboardingViewModel.clearPreRaConsolePrompt() {
    // Only the console prompt is reset; other state fields keep their values.
    _uiState.update { current ->
        current.copy(preRaConsolePrompt = null)
    }
}

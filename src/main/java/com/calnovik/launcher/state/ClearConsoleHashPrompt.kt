package com.calnovik.launcher.state

import kotlinx.coroutines.flow.update

// Hides the per-console hash prompt again
internal fun OnboardingViewModel.clearConsoleHashPrompt() {
    // Only the hash prompt is reset; other state fields keep their values.
    _uiState.update { current ->
        current.copy(consoleHashPrompt = null)
    }
}

package com.calnovik.launcher.state

import kotlinx.coroutines.flow.update

// Hides the global pre-RetroArch prompt again
internal fun OnboardingViewModel.clearPreRaGlobalPrompt() {
    // Sets the flag to false instead of null, since this prompt is a boolean.
    _uiState.update { current ->
        current.copy(showPreRaGlobalPrompt = false)
    }
}

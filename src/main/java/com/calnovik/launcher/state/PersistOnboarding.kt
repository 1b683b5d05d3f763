/*
 * Saves the selected quick access apps and the theme mode, and empties the ROM shortcuts. It then
 * marks onboarding completed and clears onboardingStateStore.
 */
package com.calnovik.launcher.state

internal suspend fun OnboardingViewModel.persistOnboarding(state: OnboardingUiState) {
    settingsRepository.updateAppShortcuts(state.quickAccessAppSelections.toList())
    settingsRepository.updateRomShortcuts(emptyList())
    settingsRepository.updateThemeMode(state.themeMode)
    settingsRepository.setOnboardingCompleted(true)
    onboardingStateStore.clear()
}

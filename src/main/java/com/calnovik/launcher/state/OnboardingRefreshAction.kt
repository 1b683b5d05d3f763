/*
 * Once onboarding is complete, this ensures emulator config defaults exist and then refreshes.
 * Otherwise it does nothing.
 */
package com.calnovik.launcher.state

internal class OnboardingRefreshAction(
    private val viewModel: BrowserViewModel,
) {
    suspend operator fun invoke(completed: Boolean) {
        if (!completed) return
        viewModel.emulatorConfigRepository.ensureDefaults()
        viewModel.emulatorConfigRepository.refresh()
    }
}

/*
 * Saves the given browser tab list through the settings repository.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherTabConfig

suspend fun OnboardingViewModel.updateBrowserTabs(tabs: List<LauncherTabConfig>) {
    settingsRepository.updateBrowserTabs(tabs)
}

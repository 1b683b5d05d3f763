/*
 * Forwards a possibly null language string to the launcher settings view model's
 * setScraperPreferredLanguage, without validating it.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class ScraperLanguageCallback(
    private val launcherSettingsViewModel: LauncherSettingsViewModel,
) : (String?) -> Unit {
    override fun invoke(language: String?) {
        launcherSettingsViewModel.setScraperPreferredLanguage(language)
    }
}

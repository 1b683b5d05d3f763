/*
 * Passes a scraper preferred-language value, which may be null, straight to the launcher settings
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetScraperPreferredLanguage(
    private val viewModel: LauncherSettingsViewModel,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        viewModel.setScraperPreferredLanguage(value)
    }
}

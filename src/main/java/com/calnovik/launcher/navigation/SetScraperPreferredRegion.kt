/*
 * Exposes setScraperPreferredRegion as a callable object, passing each region through unchanged,
 * including null.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

internal class SetScraperPreferredRegion(
    private val viewModel: LauncherSettingsViewModel
) : Function1<String?, Unit> by viewModel::setScraperPreferredRegion

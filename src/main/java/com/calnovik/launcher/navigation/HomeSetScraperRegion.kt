/*
 * Passes a nullable region string to setScraperPreferredRegion, after casting the receiver to
 * LauncherSettingsViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class HomeSetScraperRegion(private val receiver: Any) :
    (String?) -> Unit {
    /**
     * The receiver must be a LauncherSettingsViewModel, or the cast throws ClassCastException.
     */
    override fun invoke(p1: String?) {
        (receiver as LauncherSettingsViewModel).setScraperPreferredRegion(p1)
    }
}

/*
 * Handles toggling the option to prefer the RetroAchievements icon, writing the flag into its
 * Compose state via the runtime host and then reporting it to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class PreferRetroAchievementsIconCallback(
    private val callbacks: HomeSharedCallbacks,
    private val preferRetroAchievementsIcon: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HomeScreenRuntimeHost.setPreferRetroAchievementsIcon(preferRetroAchievementsIcon, enabled)
        callbacks.onPreferRetroAchievementsIconChanged(enabled)
    }
}

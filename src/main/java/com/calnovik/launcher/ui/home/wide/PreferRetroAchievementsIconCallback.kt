/*
 * Sets the prefer-RetroAchievements-icon flag in Compose state, then hands the same value to the
 * shared callbacks; each call does both steps in that order.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class PreferRetroAchievementsIconCallback(
    private val callbacks: HomeSharedCallbacks,
    private val preferRetroAchievementsIcon: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        preferRetroAchievementsIcon.value = enabled
        callbacks.onPreferRetroAchievementsIconChanged(enabled)
    }
}

/*
 * Handles toggling the achievements summary in the dual detail view: the boolean goes into its
 * Compose state via the runtime host, then to the shared callbacks' setter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailAchievementsSummaryCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailAchievementsSummary: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HomeScreenRuntimeHost.setShowDualDetailAchievementsSummary(showDualDetailAchievementsSummary, enabled)
        callbacks.onSetDualDetailShowAchievementsSummary(enabled)
    }
}

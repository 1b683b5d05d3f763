/*
 * Sets the dual-detail achievements-summary flag in Compose state, then forwards the same value to
 * onSetDualDetailShowAchievementsSummary on the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailAchievementsSummaryCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailAchievementsSummary: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showDualDetailAchievementsSummary.value = enabled
        callbacks.onSetDualDetailShowAchievementsSummary(enabled)
    }
}

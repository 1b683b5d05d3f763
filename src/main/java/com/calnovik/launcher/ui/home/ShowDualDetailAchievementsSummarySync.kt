/*
 * Copies the shared home state's initial choice to show the achievements summary in the dual
 * detail view into Compose state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import kotlinx.coroutines.CoroutineScope

/**
 * Overwrites any earlier value, so composables reading this state see the initial setting
 * afterwards.
 */
internal suspend fun CoroutineScope.showDualDetailAchievementsSummarySync(
    homeSharedState: HomeSharedState,
    showDualDetailAchievementsSummary: MutableState<Boolean>,
) { showDualDetailAchievementsSummary.value = homeSharedState.initialShowDualDetailAchievementsSummary }

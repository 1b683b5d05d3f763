/*
 * Copies the shared home state's initial connected-friends visibility for the dual detail view
 * into a Compose state holder.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import kotlinx.coroutines.CoroutineScope

/**
 * Overwrites any prior value without comparing it first.
 */
internal suspend fun CoroutineScope.showDualDetailConnectedFriendsSync(
    homeSharedState: HomeSharedState,
    showDualDetailConnectedFriends: MutableState<Boolean>,
) { showDualDetailConnectedFriends.value = homeSharedState.initialShowDualDetailConnectedFriends }

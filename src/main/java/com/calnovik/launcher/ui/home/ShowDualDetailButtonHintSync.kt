/*
 * Copies the shared home state's initial button-hint visibility for the dual detail view into
 * Compose state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import kotlinx.coroutines.CoroutineScope

/**
 * The assignment is unconditional and replaces whatever the holder contained.
 */
internal suspend fun CoroutineScope.showDualDetailButtonHintSync(
    homeSharedState: HomeSharedState,
    showDualDetailButtonHint: MutableState<Boolean>,
) { showDualDetailButtonHint.value = homeSharedState.initialShowDualDetailButtonHint }

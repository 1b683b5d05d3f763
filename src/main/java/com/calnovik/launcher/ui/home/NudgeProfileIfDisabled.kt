/*
 * Turns off the profile nudge when the shared home state's initial setting disables it.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.nudgeProfileIfDisabled(
    homeSharedState: HomeSharedState,
    shouldNudgeProfile: MutableState<Boolean>,
) {
    // This only ever clears the flag. When the setting is enabled, the current value stays as it
    // is and is never set to true.
    if (!homeSharedState.initialProfileNudgeEnabled) {
        shouldNudgeProfile.value = false
    }
}

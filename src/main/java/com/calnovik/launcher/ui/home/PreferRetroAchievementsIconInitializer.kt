/*
 * Creates a MutableState<Boolean> seeded from the shared state's
 * initialPreferRetroAchievementsIcon. Later changes to the returned state do not write back to
 * sharedState.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class PreferRetroAchievementsIconInitializer(
    private val sharedState: HomeSharedState
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(sharedState.initialPreferRetroAchievementsIcon)
    }
}

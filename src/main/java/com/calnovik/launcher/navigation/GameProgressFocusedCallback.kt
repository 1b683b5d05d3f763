/*
 * Function object over a nullable game progress value, forwarding each value, null included, to
 * the view model's onGameFocused.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class GameProgressFocusedCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (RetroAchievementsGameProgress?) -> Unit {
    override fun invoke(progress: RetroAchievementsGameProgress?) {
        viewModel.onGameFocused(progress)
    }
}

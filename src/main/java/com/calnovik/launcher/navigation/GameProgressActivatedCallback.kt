/*
 * Function object taking one game progress value; invoking it hands that value, unchanged, to the
 * view model's onGameActivated.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class GameProgressActivatedCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (RetroAchievementsGameProgress) -> Unit {
    override fun invoke(progress: RetroAchievementsGameProgress) {
        viewModel.onGameActivated(progress)
    }
}

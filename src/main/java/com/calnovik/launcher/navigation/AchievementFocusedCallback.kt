/*
 * Implements a function type over a nullable achievement, passing each value, null included,
 * straight to the view model's onAchievementFocused.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class AchievementFocusedCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (RetroAchievement?) -> Unit {
    override fun invoke(achievement: RetroAchievement?) {
        viewModel.onAchievementFocused(achievement)
    }
}

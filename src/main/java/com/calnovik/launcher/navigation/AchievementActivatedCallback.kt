/*
 * Adapts a retro achievements view model to a one-argument function type, so activating an
 * achievement hands it unchanged to onAchievementActivated.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class AchievementActivatedCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (RetroAchievement) -> Unit {
    override fun invoke(achievement: RetroAchievement) {
        viewModel.onAchievementActivated(achievement)
    }
}

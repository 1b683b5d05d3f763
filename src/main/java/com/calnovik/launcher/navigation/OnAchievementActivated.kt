/*
 * Invoking it with an achievement forwards that achievement to onAchievementActivated on the view
 * model bound at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsViewModel

private class OnAchievementActivated(
    viewModel: RetroAchievementsViewModel,
) : (RetroAchievement) -> Unit by viewModel::onAchievementActivated

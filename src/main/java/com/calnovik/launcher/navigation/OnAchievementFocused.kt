/*
 * Forwards a nullable focused achievement to onAchievementFocused on the view model captured at
 * construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsViewModel

private class OnAchievementFocused(
    viewModel: RetroAchievementsViewModel,
) : (RetroAchievement?) -> Unit by viewModel::onAchievementFocused

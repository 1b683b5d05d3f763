/*
 * Passes activated game progress straight to onGameActivated on the view model captured at
 * construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsViewModel

private class OnGameActivated(
    viewModel: RetroAchievementsViewModel,
) : (RetroAchievementsGameProgress) -> Unit by viewModel::onGameActivated

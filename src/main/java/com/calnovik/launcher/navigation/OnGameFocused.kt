/*
 * Forwards nullable focused game progress to onGameFocused on the view model bound at
 * construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsViewModel

private class OnGameFocused(
    viewModel: RetroAchievementsViewModel,
) : (RetroAchievementsGameProgress?) -> Unit by viewModel::onGameFocused

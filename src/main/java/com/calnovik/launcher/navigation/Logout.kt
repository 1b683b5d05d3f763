/*
 * Exposes the captured view model's logout as a no-argument function value.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

private class Logout(
    viewModel: RetroAchievementsViewModel,
) : () -> Unit by viewModel::logout

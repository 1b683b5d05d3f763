package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

/**
 * No-argument invoke forwards to refresh on the captured viewModel instance.
 */
private class Refresh(
    viewModel: RetroAchievementsViewModel,
) : () -> Unit by viewModel::refresh

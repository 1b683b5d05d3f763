/*
 * Invoking an instance calls dismissAchievementDetailsDialog on the view model bound at
 * construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

private class DismissAchievementDetailsDialog(
    private val receiver: RetroAchievementsViewModel,
) : () -> Unit by receiver::dismissAchievementDetailsDialog

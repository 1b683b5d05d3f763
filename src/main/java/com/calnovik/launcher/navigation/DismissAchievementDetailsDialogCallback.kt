/*
 * No-argument function object; each invocation tells the view model to dismiss the achievement
 * details dialog.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class DismissAchievementDetailsDialogCallback(
    private val viewModel: RetroAchievementsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissAchievementDetailsDialog()
    }
}

/*
 * No-argument function object whose every invocation calls retryGameDetails on the held view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class RetryGameDetailsCallback(
    private val viewModel: RetroAchievementsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.retryGameDetails()
    }
}

/*
 * No-argument function object whose every invocation calls dismissGameDetails on the held view
 * model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class DismissGameDetailsCallback(
    private val viewModel: RetroAchievementsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissGameDetails()
    }
}

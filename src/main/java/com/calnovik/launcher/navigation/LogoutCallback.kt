/*
 * No-argument function object whose every invocation calls logout on the held view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class LogoutCallback(
    private val viewModel: RetroAchievementsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.logout()
    }
}

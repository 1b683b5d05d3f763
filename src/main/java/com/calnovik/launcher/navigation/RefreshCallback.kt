/*
 * No-argument function object whose every invocation calls refresh on the held view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class RefreshCallback(
    private val viewModel: RetroAchievementsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}

/*
 * No-argument function object whose every invocation calls showActiveRomAchievements on the held
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class ShowActiveRomAchievementsCallback(
    private val viewModel: RetroAchievementsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showActiveRomAchievements()
    }
}

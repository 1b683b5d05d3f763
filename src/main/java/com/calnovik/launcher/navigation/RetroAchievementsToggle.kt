/*
 * Maps a boolean toggle onto the selection view model: true calls showRetroAchievements and false
 * calls hideRetroAchievements.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel

internal class RetroAchievementsToggle(
    private val selectionViewModel: GameSelectionViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            selectionViewModel.showRetroAchievements()
        } else {
            selectionViewModel.hideRetroAchievements()
        }
    }
}

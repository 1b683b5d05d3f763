/*
 * Maps one visibility flag onto two view model calls, so true runs showRetroAchievements and false
 * runs hideRetroAchievements.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel

private class RetroAchievementsCallback(
    private val selectionViewModel: GameSelectionViewModel
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Exactly one of the two methods is called per invocation.
        if (visible) {
            selectionViewModel.showRetroAchievements()
        } else {
            selectionViewModel.hideRetroAchievements()
        }
    }
}

/*
 * Passes the chosen installed app to the game selection view model's selectInstalledApp, doing
 * nothing else.
 */
package com.calnovik.launcher.navigation

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.GameSelectionViewModel

internal class SelectInstalledAppCallback(
    private val gameSelectionViewModel: GameSelectionViewModel,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        gameSelectionViewModel.selectInstalledApp(app)
    }
}

/*
 * Function object that passes a chosen installed app to the game selection view model's
 * selectInstalledApp.
 */
package com.calnovik.launcher.navigation

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.GameSelectionViewModel

internal class SelectInstalledApp(
    private val viewModel: GameSelectionViewModel,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        viewModel.selectInstalledApp(app)
    }
}

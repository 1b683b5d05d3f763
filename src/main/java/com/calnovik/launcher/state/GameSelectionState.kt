package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem

/**
 * What is selected on the home screen: a game id with its platform, and the app, ROM or console
 * category behind it; any of them may be null.
 */
data class GameSelectionState(
    val selectedGameId: String? = null,
    val selectedPlatformId: String? = null,
    val selectedInstalledApp: InstalledApp? = null,
    val selectedRom: RomItem? = null,
    val selectedRomCategory: RomCategorySelection? = null,
    val retroAchievementsVisible: Boolean = false,
) {
    val selectedApp: InstalledApp?
        get() = selectedInstalledApp

    val selectedCategory: RomCategorySelection?
        get() = selectedRomCategory
}

/*
 * Function object taking a nullable ROM entry, app id and game title, and passing all three
 * unchanged to updateActiveRom.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem

internal class UpdateActiveRomCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (RomItem?, Int?, String?) -> Unit {
    override fun invoke(
        entry: RomItem?,
        appId: Int?,
        achievementsGameTitle: String?,
    ) {
        viewModel.updateActiveRom(entry, appId, achievementsGameTitle)
    }
}

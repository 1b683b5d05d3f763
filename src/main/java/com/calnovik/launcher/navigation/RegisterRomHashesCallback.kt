/*
 * Function object taking a console id and a map of string keys to ROM hash records, passing both
 * unchanged to the view model's registerRomHashes.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class RegisterRomHashesCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (Int, Map<String, RetroAchievementRomHash>) -> Unit {
    override fun invoke(consoleId: Int, entries: Map<String, RetroAchievementRomHash>) {
        viewModel.registerRomHashes(consoleId, entries)
    }
}

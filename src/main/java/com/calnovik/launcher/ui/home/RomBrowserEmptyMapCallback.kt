/*
 * Private callback that accepts an index and a ROM hash map and ignores both.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementRomHash

private object RomBrowserEmptyMapCallback : (Int, Map<String, RetroAchievementRomHash>) -> Unit {
    override fun invoke(index: Int, hashes: Map<String, RetroAchievementRomHash>) = Unit
}

/*
 * Exposes the view model's suspending console preload as an invocable object, passing every
 * argument through unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem

private class PreloadConsoleData(
    private val receiver: RetroAchievementsViewModel,
) {
    /**
     * Being suspend, this must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(consoleId: Int, consoleSlug: String?, items: List<RomItem>, onProgress: (Int, Int) -> Unit) =
        receiver.preloadConsoleData(consoleId, consoleSlug, items, onProgress)
}

/*
 * Suspending function object passing a console id, an optional console name, ROM entries and a
 * two-integer progress listener through to preloadConsoleData.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem

internal class PreloadConsoleDataCallback(
    private val viewModel: RetroAchievementsViewModel,
) : suspend (Int, String?, List<RomItem>, (Int, Int) -> Unit) -> Unit {
    override suspend fun invoke(
        consoleId: Int,
        consoleName: String?,
        entries: List<RomItem>,
        onProgress: (Int, Int) -> Unit,
    ) {
        // invoke completes only when this call returns.
        viewModel.preloadConsoleData(
            consoleId,
            consoleName,
            entries,
            onProgress,
        )
    }
}

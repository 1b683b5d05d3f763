/*
 * Builds the list of ROMs to migrate from the visible and hidden ROM lists as a suspend call
 * taking a coroutine scope.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

private class RomsForMigration(
    private val roms: List<RomItem>,
    private val hiddenRoms: List<RomItem>,
) : suspend (CoroutineScope) -> List<RomItem> {
    // Folder entries are skipped; visible and hidden ROMs are collected in order.
    override suspend fun invoke(coroutineScope: CoroutineScope): List<RomItem> = buildList {
        for (rom in roms) {
            // Only an exact iisufolder scheme is skipped, so a ROM with any other scheme is kept.
            if (rom.romUri.scheme != "iisufolder") {
                add(rom)
            }
        }
        // Hidden ROMs follow all visible ones, and no duplicates are removed; for example, visible
        // [A, folder] and hidden [B, A] give [A, B, A].
        for (rom in hiddenRoms) {
            if (rom.romUri.scheme != "iisufolder") {
                add(rom)
            }
        }
    }
}

/*
 * Clears the stored metadata of one fixed ROM through the engine.
 */
package com.calnovik.scrapers

import com.calnovik.roms.RomItem

class ClearRomMetadata(private val engine: ScraperEngine, private val rom: RomItem) {
    suspend operator fun invoke() {
        engine.clearRom(rom)
    }
}

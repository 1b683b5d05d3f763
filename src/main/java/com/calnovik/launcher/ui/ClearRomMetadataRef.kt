/*
 * Adapts a ScraperViewModel to a (String, RomItem) -> Unit value that passes both arguments, in
 * the same order, to clearRomMetadata.
 */
package com.calnovik.launcher.ui

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperViewModel

private class ClearRomMetadataRef(private val receiver: ScraperViewModel) : (String, RomItem) -> Unit {
    override fun invoke(name: String, item: RomItem) {
        receiver.clearRomMetadata(name, item)
    }
}

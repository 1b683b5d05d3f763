/*
 * Adapts a ScraperViewModel to a (String, RomItem) -> Boolean predicate whose result is whatever
 * hasMetadata returns for the same arguments.
 */
package com.calnovik.launcher.ui

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperViewModel

private class HasMetadataRef(private val receiver: ScraperViewModel) : (String, RomItem) -> Boolean {
    override fun invoke(name: String, item: RomItem): Boolean {
        return receiver.hasMetadata(name, item)
    }
}

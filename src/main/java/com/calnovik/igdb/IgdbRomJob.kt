/*
 * Bundles a ROM with its tab label and an optional custom search query.
 */
package com.calnovik.igdb

import com.calnovik.roms.RomItem

internal data class IgdbRomJob(
    val rom: RomItem,
    val tabLabel: String?,
    val customQuery: String? = null,
)

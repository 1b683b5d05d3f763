/*
 * Holds a ROM together with the IGDB matches offered to the user for it.
 */
package com.calnovik.igdb

import com.calnovik.roms.RomItem

data class IgdbSelectionPrompt(
    val rom: RomItem,
    val results: List<IgdbGameDetails>,
)

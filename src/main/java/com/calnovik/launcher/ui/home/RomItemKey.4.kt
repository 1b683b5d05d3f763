package com.calnovik.launcher.ui.home

/**
 * Keys grid items by ROM id so focus, remembered state and scroll position follow the ROM when the
 * list reorders; ids must be unique across items.
 */
internal val romItemKey: (Int, com.calnovik.roms.RomItem) -> String =
    { _, rom -> rom.id }

package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Key is the ROM id, not the index, so an item keeps its state when the list reorders; ids must be
 * unique within a list.
 */
private val RomItemKey = { _: Int, rom: RomItem -> rom.id }

package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * True when [rom] is a folder entry of the ROM browser rather than a ROM.
 */
internal fun isFolderItem(
    romFolderTargets: Map<String, *>,
    rom: RomItem,
): Boolean = romFolderTargets.containsKey(rom.id)

package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * True when the browser entry is hidden: any entry by the hidden ROM ids, a folder entry also by
 * the hidden folder ids.
 */
internal fun isRomHidden(
    hiddenFolderIds: Set<String>,
    hiddenRomIds: Set<String>,
    romFolderTargets: Map<String, *>,
    rom: RomItem,
): Boolean = rom.id in hiddenRomIds || (isFolderItem(romFolderTargets, rom) && rom.id in hiddenFolderIds)

/*
 * Predicate that passes ROM items whose URI scheme is anything other than "iisufolder".
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.roms.RomItem

private object NonFolderRomFilter : ((RomItem) -> Boolean) {
    override fun invoke(rom: RomItem): Boolean = rom.romUri.scheme != "iisufolder"
}

/*
 * Predicate keeping ROMs whose URI scheme is anything but iisufolder, null included.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal val NonFolderRomFilter: (RomItem) -> Boolean = { rom -> rom.romUri.scheme != "iisufolder" }

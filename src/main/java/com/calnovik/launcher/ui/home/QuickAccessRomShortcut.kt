/*
 * Wraps a ROM as a quick-access shortcut keyed by "rom-" and the ROM's id.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal data class QuickAccessRomShortcut(
    val rom: RomItem,
) : QuickAccessShortcutItem {
    override val key: String = "rom-${rom.id}"
}

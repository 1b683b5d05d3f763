/*
 * Wraps a ROM as a quick-access shortcut with a prefixed key.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.roms.RomItem

internal data class QuickAccessRomShortcut(val rom: RomItem) : QuickAccessShortcutItem {
    override val key: String = "rom-${rom.id}"
}

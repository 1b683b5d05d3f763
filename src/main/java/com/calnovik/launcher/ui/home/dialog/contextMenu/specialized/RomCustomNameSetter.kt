/*
 * Saves a user-entered custom name after trimming it. Blank input such as "   " is sent as null,
 * while " Foo " is sent as "Foo".
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class RomCustomNameSetter(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem
) : (String) -> Unit {
    override fun invoke(updated: String) {
        callbacks.onSetRomCustomName(
            rom.id,
            updated.trim().takeIf { it.isNotBlank() }
        )
    }
}

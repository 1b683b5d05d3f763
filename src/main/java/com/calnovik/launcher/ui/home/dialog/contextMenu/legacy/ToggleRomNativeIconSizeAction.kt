/*
 * Flips the native-icon-size preference for one ROM and dismisses the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions
import com.calnovik.roms.RomItem

internal class ToggleRomNativeIconSizeAction(
    private val romIconSizeOptions: RomIconSizeOptions,
    private val onSetRomPreferNativeRomIconSize: (String, Boolean) -> Unit,
    private val rom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {

    override fun invoke() {
        // Derived from the options captured at construction; for example, preferNative true stores
        // false.
        val next = !romIconSizeOptions.preferNative
        onSetRomPreferNativeRomIconSize(rom.id, next)
        builder.dismissContextMenu()
    }
}

package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions

/** True when the ROM icon does not prefer its native size */
internal class RomIconSizeNotPreferNative(
    private val iconSizeOptions: RomIconSizeOptions,
) : () -> Boolean {
    /**
     * This is the negation of RomIconSizePreferNative. It marks the custom-size choice as selected
     * whenever native size is off.
     */
    override fun invoke(): Boolean = !iconSizeOptions.preferNative
}

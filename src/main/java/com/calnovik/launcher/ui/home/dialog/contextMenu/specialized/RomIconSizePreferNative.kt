package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions

/** True when the ROM icon prefers its native size */
internal class RomIconSizePreferNative(
    private val iconSizeOptions: RomIconSizeOptions,
) : () -> Boolean {
    /**
     * Reads the current option each time it is called, so the radio stays in step after a change.
     */
    override fun invoke(): Boolean = iconSizeOptions.preferNative
}

/*
 * Returns true only when the given title section mode is RomOnly.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomTitleSectionMode

internal class RomOnlyTitleCheck(
    private val currentTitleMode: RomTitleSectionMode
) : () -> Boolean {
    override fun invoke(): Boolean = currentTitleMode == RomTitleSectionMode.RomOnly
}

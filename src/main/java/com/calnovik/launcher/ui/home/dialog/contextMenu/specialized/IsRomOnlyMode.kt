/*
 * Reports whether the title mode captured at construction equals RomOnly; later changes are not
 * reflected.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomTitleSectionMode

internal class IsRomOnlyMode(
    private val currentTitleMode: RomTitleSectionMode
) : () -> Boolean {
    override fun invoke(): Boolean = currentTitleMode == RomTitleSectionMode.RomOnly
}

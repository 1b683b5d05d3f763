/*
 * Reports whether the title mode captured at construction equals RomEmulatorAndCore; later mode
 * changes are not reflected.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomTitleSectionMode

internal class IsRomEmulatorAndCoreMode(
    private val currentTitleMode: RomTitleSectionMode
) : () -> Boolean {
    override fun invoke(): Boolean = currentTitleMode == RomTitleSectionMode.RomEmulatorAndCore
}

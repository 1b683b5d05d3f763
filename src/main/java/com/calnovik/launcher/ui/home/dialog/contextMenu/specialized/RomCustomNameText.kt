/*
 * Supplies the ROM's custom name text, empty when the preferences or the name are null.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomPreferences

internal class RomCustomNameText(
    private val currentPreferences: RomPreferences?,
) : () -> String {
    override fun invoke(): String {
        return currentPreferences?.customName.orEmpty()
    }
}

/*
 * Treats a package variant as selected when the ROM's stored command contains the package name
 * anywhere. It treats the variant as unselected when the preferences or the command are null.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomPreferences

internal class PackageCommandCheck(
    private val preferences: RomPreferences?,
    private val pkg: String
) : () -> Boolean {
    override fun invoke(): Boolean = preferences?.command?.contains(pkg) == true
}

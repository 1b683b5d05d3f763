/*
 * Returns the ROM's stored custom name, or an empty string when the preferences or the name are
 * null.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomPreferences

internal class CustomNameProvider(private val preferences: RomPreferences?) : () -> String {
    override fun invoke(): String = preferences?.customName ?: ""
}

package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

internal data class QuickAccessAppShortcut(
    val app: InstalledApp,
) : QuickAccessShortcutItem {
    /**
     * The "app-" prefix keeps app keys apart from those of other shortcut kinds.
     */
    override val key: String = "app-${app.packageName}"
}

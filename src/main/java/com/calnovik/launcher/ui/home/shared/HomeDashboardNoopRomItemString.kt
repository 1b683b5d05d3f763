package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem

/**
 * Default no-op handler for ROM-related dashboard actions.
 */
private val HomeDashboardNoopRomItemString: (RomItem, String) -> Unit = { _, _ -> }

package com.calnovik.launcher.ui.home.sections

import com.calnovik.roms.RomItem

/**
 * Shared do-nothing callback; the RomItem passed in is ignored.
 */
internal val RomsBrowserPaneRomCallback: (RomItem) -> Unit = {}

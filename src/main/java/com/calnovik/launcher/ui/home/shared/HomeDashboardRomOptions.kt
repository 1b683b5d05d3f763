package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * Default provider used when callers do not override ROM presentation.
 */
private val HomeDashboardRomOptions: (RomItem) -> RomRenderOptions = {
    RomRenderOptions(
        false,
        RomArtworkAlignment.Center,
        false,
        "auto",
        1.0f,
    )
}

package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * Default artwork options for Jump Back In shortcut tiles.
 */
private val JumpBackRomOptions: (RomItem) -> RomRenderOptions = {
    RomRenderOptions(
        false,
        RomArtworkAlignment.Center,
        false,
        "auto",
        1.0f,
    )
}

package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * Fixed options identical for every item: centered artwork, labels shown, system label hidden.
 */
object ShortcutCardRomOptions : (RomItem) -> RomRenderOptions {
    override fun invoke(item: RomItem): RomRenderOptions =
        RomRenderOptions(
            hideLabels = false,
            artworkAlignment = RomArtworkAlignment.Center,
            showSystemLabel = false,
            screenshotMode = "auto",
            screenshotZoom = 1f,
        )
}

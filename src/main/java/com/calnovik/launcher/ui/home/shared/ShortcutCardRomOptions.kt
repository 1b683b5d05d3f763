package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * Fixed options identical for every item: fitted, centered artwork with a square icon.
 */
object ShortcutCardRomOptions : (RomItem) -> RomRenderOptions {
    override fun invoke(item: RomItem): RomRenderOptions =
        RomRenderOptions(
            preferZoomedArtwork = false,
            artworkAlignment = RomArtworkAlignment.Center,
            preferNativeIconSize = false,
            aspectRatioPresetId = "auto",
            resolvedAspectRatio = 1f,
        )
}

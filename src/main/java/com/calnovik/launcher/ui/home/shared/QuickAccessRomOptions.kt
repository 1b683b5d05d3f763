/*
 * Supplies the same render options for every ROM and ignores the item: labels shown, centered
 * artwork, no system label, screenshot zoom 1f.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

object QuickAccessRomOptions :
    (RomItem) -> RomRenderOptions {
    override fun invoke(item: RomItem): RomRenderOptions =
        RomRenderOptions(
            hideLabels = false,
            artworkAlignment = RomArtworkAlignment.Center,
            showSystemLabel = false,
            screenshotMode = "auto",
            screenshotZoom = 1f,
        )
}

package com.calnovik.launcher.ui.home.shared

import com.calnovik.settings.RomArtworkAlignment

/**
 * How one ROM's artwork is drawn: zoomed or fitted, its alignment, and whether the icon keeps a
 * native aspect ratio (from the named preset) instead of a square tile.
 */
data class RomRenderOptions(
    val preferZoomedArtwork: Boolean = false,
    val artworkAlignment: RomArtworkAlignment = RomArtworkAlignment.Center,
    val preferNativeIconSize: Boolean = false,
    val aspectRatioPresetId: String = "auto",
    val resolvedAspectRatio: Float = 1f,
)

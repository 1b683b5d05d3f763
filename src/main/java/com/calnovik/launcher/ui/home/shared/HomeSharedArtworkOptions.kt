/*
 * Works out how ROM artwork and icons are drawn by layering per-ROM preferences over per-tab
 * preferences over fixed defaults. resolveRomRenderOptions does the full lookup, and the artwork
 * and icon-size helpers cut its result down to the fields they need, so all ROM-level callers
 * share one precedence order. The tab-level helpers skip ROM preferences and read only the tab
 * maps, for settings that apply to a whole tab. A separate helper builds the label for an
 * alignment choice.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomIconAspectRatios

/**
 * Each field falls back on its own, so a ROM can override alignment while still taking zoom from
 * its tab.
 */
fun BrowserUiState.resolveRomRenderOptions(rom: RomItem): RomRenderOptions {
    val preferences = romPreferences[rom.id]
    val tabId = rom.tabId
    val preferZoomedArtwork =
        preferences?.preferZoomedRomArtwork
            ?: tabPreferZoomedRomArtwork[tabId]
            ?: false
    val artworkAlignment =
        preferences?.artworkAlignment
            ?: tabRomArtworkAlignment[tabId]
            ?: RomArtworkAlignment.Center
    val preferNativeIconSize =
        preferences?.preferNativeRomIconSize
            ?: tabPreferNativeRomIconSize[tabId]
            ?: false
    val aspectRatioPresetId =
        preferences?.nativeRomIconAspectRatioPresetId
            ?: tabRomIconAspectRatioPresetIds[tabId]
            ?: "auto"
    // The aspect ratio comes from preset and platform only in native-size mode; otherwise icons
    // stay square at 1f, even though the preset id is still reported.
    val nativeRomIconAspectRatio =
        if (preferNativeIconSize) {
            RomIconAspectRatios.resolveAspectRatio(
                presetId = aspectRatioPresetId,
                platformId = rom.platformId,
            )
        } else {
            1f
        }
    return RomRenderOptions(
        preferZoomedArtwork = preferZoomedArtwork,
        artworkAlignment = artworkAlignment,
        preferNativeIconSize = preferNativeIconSize,
        aspectRatioPresetId = aspectRatioPresetId,
        resolvedAspectRatio = nativeRomIconAspectRatio,
    )
}

fun BrowserUiState.resolveRomArtworkOptions(rom: RomItem): Pair<Boolean, RomArtworkAlignment> {
    val options = resolveRomRenderOptions(rom)
    return options.preferZoomedArtwork to options.artworkAlignment
}

fun BrowserUiState.resolveTabArtworkOptions(tabId: String?): Pair<Boolean, RomArtworkAlignment> {
    // A null tab id is looked up under the empty-string key rather than skipped.
    val resolvedTabId = tabId.orEmpty()
    val preferZoomedArtwork = tabPreferZoomedRomArtwork[resolvedTabId] ?: false
    val artworkAlignment = tabRomArtworkAlignment[resolvedTabId] ?: RomArtworkAlignment.Center
    return preferZoomedArtwork to artworkAlignment
}

fun BrowserUiState.resolveRomIconSizeOptions(rom: RomItem): RomIconSizeOptions {
    val options = resolveRomRenderOptions(rom)
    return RomIconSizeOptions(
        preferNative = options.preferNativeIconSize,
        aspectRatioPresetId = options.aspectRatioPresetId,
    )
}

fun BrowserUiState.resolveTabRomIconSizeOptions(tabId: String?): RomIconSizeOptions {
    val resolvedTabId = tabId.orEmpty()
    val preferNativeIconSize = tabPreferNativeRomIconSize[resolvedTabId] ?: false
    val aspectRatioPresetId = tabRomIconAspectRatioPresetIds[resolvedTabId] ?: "auto"
    return RomIconSizeOptions(
        preferNative = preferNativeIconSize,
        aspectRatioPresetId = aspectRatioPresetId,
    )
}

fun romArtworkAlignmentLabel(
    alignment: RomArtworkAlignment,
    current: RomArtworkAlignment,
): String {
    // For example, Center against a current Center gives "ROM icon artwork alignment Center
    // (Current)".
    val currentSuffix = if (alignment == current) " (Current)" else ""
    return "ROM icon artwork alignment ${alignment.name}$currentSuffix"
}

/*
 * Turns a preset id and a platform id into a single width-to-height ratio for ROM icons.
 */
package com.calnovik.settings

/**
 * Width-to-height ratios for ROM icons: the presets a user can pick, and the native box-art shape
 * of each platform used by the "auto" preset.
 */
object RomIconAspectRatios {

    data class Preset(
        val id: String,
        val label: String,
        val ratio: Float,
    )

    /**
     * This id is not in presets, so resolveAspectRatio treats it the same as no preset.
     */
    const val AUTO_PRESET_ID = "auto"

    val presets: List<Preset> = listOf(
        Preset(id = "1:1", label = "Square", ratio = 1f),
        Preset(id = "3:4", label = "Portrait 3:4", ratio = 3f / 4f),
        Preset(id = "2:3", label = "Portrait 2:3", ratio = 2f / 3f),
        Preset(id = "4:3", label = "Landscape 4:3", ratio = 4f / 3f),
        Preset(id = "16:9", label = "Landscape 16:9", ratio = 16f / 9f),
    )

    /**
     * Keys are lowercase platform ids. Values below 1 are portrait boxes and values above 1 are
     * landscape, e.g. 0.72 for "nes" and 1.37 for "snes".
     */
    private val platformRatios: Map<String, Float> = mapOf(
        "nes" to 0.72f,
        "snes" to 1.37f,
        "n64" to 1.37f,
        "gb" to 0.9f,
        "gbc" to 0.9f,
        "gba" to 1f,
        "nds" to 0.9f,
        "gc" to 0.71f,
        "wii" to 0.71f,
        "mastersystem" to 0.71f,
        "genesis" to 0.71f,
        "megadrive" to 0.71f,
        "gamegear" to 0.71f,
        "saturn" to 1f,
        "dreamcast" to 1f,
        "psx" to 1f,
        "ps2" to 0.71f,
        "psp" to 0.58f,
        "pcengine" to 0.87f,
        "atari2600" to 0.72f,
        "arcade" to 0.75f,
    )

    /**
     * A known preset wins; "auto", a missing or an unknown preset falls back to the platform's box
     * shape, and to square for platforms not in the table.
     */
    fun resolveAspectRatio(presetId: String?, platformId: String): Float {
        // The id is trimmed before the lookup, so " 4:3 " finds the 4:3 preset; an empty id or
        // "auto" becomes null here.
        val preset = presetId?.trim()?.takeIf { it.isNotEmpty() && it != AUTO_PRESET_ID }
            ?.let { id -> presets.firstOrNull { it.id == id } }
        // The platform id is lowercased, so "PSP" gives 0.58 when no preset matched, and a
        // platform missing from the table gives 1.
        return preset?.ratio ?: platformRatios[platformId.lowercase()] ?: 1f
    }
}

package com.calnovik.launcher.ui.home.dialog.addConsole

/**
 * Curated popularity ordering for console short names.
 *
 * The lower the index, the higher the perceived popularity. Anything not listed gets
 * `Int.MAX_VALUE`.
 */
object AndroidConsolePopularity {
    /**
     * List position is the rank, so "psp" is 0 and "ps2" is 1, and inserting a name shifts every
     * later rank.
     */
    val order = listOf(
        "psp",
        "ps2",
        "psx",
        "psvita",
        "nds",
        "3ds",
        "gba",
        "gbc",
        "gb",
        "snes",
        "nes",
        "n64",
        "gc",
        "wii",
        "wiiu",
        "switch",
        "genesis",
        "dreamcast",
        "saturn",
        "sms",
        "gamegear",
        "segacd",
        "arcade",
        "mame",
        "neogeo"
    )

    /**
     * Keys are stored exactly as written in order, so entries must stay lowercase because rankFor
     * lowercases its input. A duplicated name would keep its last index.
     */
    private val rank: Map<String, Int> = order.withIndex().associate { (i, name) -> name to i }

    /** Returns popularity rank (lower = more popular). Unknown short names map to `Int.MAX_VALUE`. */
    fun rankFor(shortName: String): Int = rank[shortName.lowercase()] ?: Int.MAX_VALUE
}

/*
 * Translates a frontend platform id into the list of IGDB platform ids used to filter searches.
 * Lookup is an exact map hit after trimming and lowercasing, and unknown ids yield an empty list
 * rather than null.
 */
package com.calnovik.igdb

import java.util.Locale

/**
 * Several aliases share one value; for example "gc" and "gamecube" both give [21], and all the
 * arcade-family keys share a single value. Each value is a one-element list. Keys are lowercased
 * with Locale.ROOT after the map is built, so an uppercase key added here still matches. If two
 * keys lowercase to the same form, mapKeys keeps the later one.
 */
private val IGDB_PLATFORM_MAP = mapOf(
    "nes" to listOf(18),
    "snes" to listOf(19),
    "n64" to listOf(4),
    "gamecube" to listOf(21),
    "gc" to listOf(21),
    "wii" to listOf(5),
    "wiiu" to listOf(41),
    "switch" to listOf(130),
    "gb" to listOf(33),
    "gbc" to listOf(22),
    "gba" to listOf(24),
    "ds" to listOf(20),
    "nds" to listOf(20),
    "3ds" to listOf(37),
    "n3ds" to listOf(37),
    "psx" to listOf(7),
    "ps1" to listOf(7),
    "ps2" to listOf(8),
    "ps3" to listOf(9),
    "ps4" to listOf(48),
    "ps5" to listOf(167),
    "psvita" to listOf(46),
    "psp" to listOf(38),
    "xbox" to listOf(11),
    "xbox360" to listOf(12),
    "xboxone" to listOf(49),
    "xboxseries" to listOf(169),
    "pc" to listOf(6),
    "steam" to listOf(6),
    "arcade" to listOf(52),
    "mame" to listOf(52),
    "mameadvmame" to listOf(52),
    "mamelibretro" to listOf(52),
    "mamemame4all" to listOf(52),
    "fbneo" to listOf(52),
    "fba" to listOf(52),
    "fbalibretro" to listOf(52),
    "cps1" to listOf(52),
    "cps2" to listOf(52),
    "cps3" to listOf(52),
    "naomi" to listOf(52),
    "atomiswave" to listOf(52),
    "model3" to listOf(52),
    "dreamcast" to listOf(23),
    "saturn" to listOf(32),
    "megadrive" to listOf(29),
    "genesis" to listOf(29),
    "mastersystem" to listOf(64),
    "segacd" to listOf(78),
    "megacd" to listOf(78),
    "sega32x" to listOf(30),
    "gamegear" to listOf(35),
    "neo-geo" to listOf(80),
    "neogeo" to listOf(80),
    "atari2600" to listOf(59),
    "atari7800" to listOf(60),
    "atari5200" to listOf(61),
    "intellivision" to listOf(66),
    "commodore64" to listOf(15)
).mapKeys { it.key.lowercase(Locale.ROOT) }

/**
 * Example: " SNES " is trimmed to "SNES", lowercased to "snes" and returns [19]. "snes9x" is not a
 * key and returns an empty list, because no prefix or partial matching is done.
 */
fun mapPlatformToIgdbIds(platformId: String): List<Int> {
    // Kotlin's lowercase() uses the invariant locale, so it agrees with the Locale.ROOT keys.
    val normalized = platformId.trim().lowercase()
    return IGDB_PLATFORM_MAP[normalized] ?: emptyList()
}

/*
 * Maps a local platform folder name to TheGamesDB platform ids by normalizing the name and looking
 * it up in a fixed table. The table keys go through the same normalizer as the lookup argument, so
 * spacing, case and punctuation never decide a match. For example, "Mega Drive" and "MEGA-DRIVE"
 * both become "megadrive" and give [18], while an unknown name gives an empty list. Several
 * aliases can share one id, for example "gc" and "gamecube".
 */
package com.calnovik.thegamesdb

import java.util.Locale

/**
 * Local platform folder names mapped to TheGamesDB platform ids. Keys are normalized to lowercase
 * letters and digits when looked up.
 */
private val THE_GAMES_DB_PLATFORM_MAP = mapOf(
    "pc" to listOf(1),
    "gamecube" to listOf(2),
    "gc" to listOf(2),
    "n64" to listOf(3),
    "gb" to listOf(4),
    "gba" to listOf(5),
    "snes" to listOf(6),
    "sfc" to listOf(6),
    "nes" to listOf(7),
    "famicom" to listOf(7),
    "nds" to listOf(8),
    "wii" to listOf(9),
    "psx" to listOf(10),
    "ps1" to listOf(10),
    "ps2" to listOf(11),
    "ps3" to listOf(12),
    "psp" to listOf(13),
    "xbox" to listOf(14),
    "xbox360" to listOf(15),
    "dreamcast" to listOf(16),
    "saturn" to listOf(17),
    "genesis" to listOf(18),
    "megadrive" to listOf(18),
    "gamegear" to listOf(20),
    "segacd" to listOf(21),
    "atari2600" to listOf(22),
    "arcade" to listOf(23),
    "mame" to listOf(23),
    "fbneo" to listOf(23),
    "neogeo" to listOf(24),
    "3do" to listOf(25),
    "atari7800" to listOf(27),
    "atarijaguar" to listOf(28),
    "colecovision" to listOf(31),
    "intellivision" to listOf(32),
    "sega32x" to listOf(33),
    "pcengine" to listOf(34),
    "tg16" to listOf(34),
    "mastersystem" to listOf(35),
    "wiiu" to listOf(38),
    "psvita" to listOf(39),
    "c64" to listOf(40),
    "gbc" to listOf(41),
    "amiga" to listOf(4911),
    "n3ds" to listOf(4912),
    "3ds" to listOf(4912),
    "android" to listOf(4916),
    "virtualboy" to listOf(4918),
    "ngp" to listOf(4922),
    "ngpc" to listOf(4923),
    "atarilynx" to listOf(4924),
    "wonderswan" to listOf(4925),
    "wonderswancolor" to listOf(4926),
    "msx" to listOf(4929),
    "vectrex" to listOf(4939),
    "switch" to listOf(4971),
).mapKeys { normalizeTheGamesDbPlatformId(it.key) }

/**
 * Trims, lowercases with Locale.ROOT so the result does not depend on the device language, then
 * drops every character outside a-z and 0-9. For example, " Wii U " becomes "wiiu", and "Xbox 360"
 * becomes "xbox360" because digits are kept.
 */
private fun normalizeTheGamesDbPlatformId(value: String): String =
    value.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]"), "")

/**
 * Unknown platforms give an empty list, which leaves a search unrestricted by platform.
 */
fun mapPlatformToTheGamesDbPlatformIds(platformId: String): List<Int> =
    THE_GAMES_DB_PLATFORM_MAP[normalizeTheGamesDbPlatformId(platformId)].orEmpty()

/*
 * Decides whether a ROM folder holds arcade boards, then builds the ScreenScraper system order and
 * the extra search names used to match such ROMs. isArcadeLikePlatform gates
 * resolveArcadeShortNameKey, and buildArcadeNameQueryVariants adds that key last, so ROMs from
 * other platforms never get a short-name variant.
 */
package com.calnovik.scrapers

import com.calnovik.roms.RomItem
import java.util.Locale

/**
 * Local platform folder names whose ROMs are arcade boards, named by short file names such as
 * "sf2ce" rather than by their titles.
 */
private val ARCADE_PLATFORM_IDS = setOf(
    "arcade",
    "mame",
    "mameadvmame",
    "mamelibretro",
    "mamemame4all",
    "fbneo",
    "fba",
    "fbalibretro",
    "cps1",
    "cps2",
    "cps3",
    "naomi",
    "naomigd",
    "atomiswave"
)

/**
 * ScreenScraper system ids that the platform mapping gives arcade folders: 6 (arcade, MAME, FBA),
 * 75 (FBNeo), 53 (Atomiswave), 56 (Naomi) and 142 (Neo-Geo).
 */
private val PREFERRED_ARCADE_SYSTEM_IDS = listOf(6, 75, 53, 56, 142)

/**
 * The two general arcade systems, searched after the platform's own system.
 */
private val GENERAL_ARCADE_SYSTEM_IDS = listOf(6, 75)

/**
 * Anchored at both ends to 2 to 16 lowercase letters, digits or underscores: "sf2ce" passes,
 * "street fighter" fails on its space.
 */
private val ARCADE_SHORT_NAME_PATTERN = Regex("^[a-z0-9_]{2,16}$")

/**
 * Lowercases, then strips every character that is not a letter or digit, so "MAME-Libretro" and "
 * mame_libretro " both become "mamelibretro" and match the set.
 */
private fun normalizeArcadePlatformId(platformId: String): String =
    platformId.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]"), "")

fun isArcadeLikePlatform(platformId: String?): Boolean {
    if (platformId.isNullOrBlank()) return false
    return normalizeArcadePlatformId(platformId) in ARCADE_PLATFORM_IDS
}

fun isPreferredArcadeSystemId(systemId: Int): Boolean = systemId in PREFERRED_ARCADE_SYSTEM_IDS

/**
 * The platform's own system comes first, then the general arcade systems, and last a search with
 * no system at all.
 */
fun buildArcadeSystemSearchOrder(systemId: Int?): List<Int?> =
    (listOf(systemId) + GENERAL_ARCADE_SYSTEM_IDS + listOf(null)).distinct()

/**
 * The lowercased file name of an arcade ROM when it has the form of a short board name (letters,
 * digits and underscores only), else null.
 */
fun resolveArcadeShortNameKey(rom: RomItem): String? {
    if (!isArcadeLikePlatform(rom.platformId)) return null
    // A blank baseName falls back to assetBaseName; only the last extension is cut, so "sf2ce.zip"
    // gives "sf2ce", and a name without a dot is kept whole.
    val key = rom.baseName.ifBlank { rom.assetBaseName }
        .substringBeforeLast('.')
        .trim()
        .lowercase(Locale.ROOT)
    return key.takeIf { ARCADE_SHORT_NAME_PATTERN.matches(it) }
}

/**
 * Extra search names for an arcade ROM: the title without its bracketed set details, the main
 * title before a subtitle, and the board short name.
 */
fun buildArcadeNameQueryVariants(rom: RomItem): List<String> {
    // The insertion-ordered set keeps each variant at its first position and drops repeats, such
    // as a main title equal to the full title.
    val variants = linkedSetOf<String>()
    val title = rom.displayName
        .replace(Regex("\\([^)]*\\)"), " ")
        .replace(Regex("\\[[^]]*]"), " ")
        .replace(Regex("\\s+"), " ")
        .trim()
    if (title.isNotBlank()) {
        variants += title
        // Cuts at the first separator found, so "Street Fighter II - The World Warrior" gives
        // "Street Fighter II".
        val mainTitle = title.split(" - ", ": ", " / ").first().trim()
        if (mainTitle.isNotBlank()) variants += mainTitle
        // Each run of characters that are neither letters nor digits becomes one space, so
        // "Pac-Man's" becomes "Pac Man s".
        val plainTitle = title.replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()
        if (plainTitle.isNotBlank()) variants += plainTitle
    }
    resolveArcadeShortNameKey(rom)?.let { variants += it }
    return variants.filter { it.isNotBlank() }
}

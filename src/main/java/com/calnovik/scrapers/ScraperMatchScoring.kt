/*
 * Ranks a scraper search result against a ROM so the best match can be picked. An exact lowercase
 * title match adds 10,000, which outweighs anything else. Otherwise the score comes from fuzzy
 * token similarity of the best title variant, plus small bonuses when platform names match the
 * selected tab or the ROM's platform id. Titles go through normalizeForFuzzyMatch before
 * scoreNormalizedNames compares their token sets.
 */
package com.calnovik.scrapers

import com.calnovik.roms.RomItem
import java.text.Normalizer
import java.util.Locale

internal fun scoreScraperMatch(
    rom: RomItem,
    candidateTitle: String,
    alternativeTitles: List<String> = emptyList(),
    platformNames: List<String> = emptyList(),
    tabLabel: String?,
): Int {
    // Falls back from baseName to displayName to assetBaseName, taking the first one that is not
    // blank.
    val romTitle = rom.baseName.ifBlank { rom.displayName.ifBlank { rom.assetBaseName } }.trim().lowercase(Locale.getDefault())
    val selectedTab = tabLabel?.trim()?.lowercase(Locale.getDefault())
    val platformId = rom.platformId.lowercase(Locale.getDefault())
    val candidate = candidateTitle.lowercase(Locale.getDefault())
    val normalizedPlatformNames =
        platformNames
            .mapNotNull { raw -> raw.trim().takeIf { it.isNotBlank() }?.lowercase(Locale.getDefault()) }

    var score = 0
    if (candidate == romTitle) score += 10_000

    // Keep fuzzy scoring always enabled; the selected tab only adds small bonuses.
    val normalizedRomTitle = romTitle.normalizeForFuzzyMatch()
    // The candidate title comes first, followed by each non-blank alternative title; any variant
    // that normalizes to nothing is dropped.
    val candidateVariants =
        buildList {
            add(candidate.normalizeForFuzzyMatch())
            alternativeTitles
                .map { raw -> raw.trim() }
                .filter { value -> value.isNotBlank() }
                .forEach { value ->
                    add(value.lowercase(Locale.getDefault()).normalizeForFuzzyMatch())
                }
        }.filter { value -> value.isNotBlank() }

    if (normalizedRomTitle.isNotBlank() && candidateVariants.isNotEmpty()) {
        // Only the best variant counts, so a localized alternative title can lift a weak primary
        // title.
        score += candidateVariants.maxOf { variant -> normalizedRomTitle.scoreNormalizedNames(variant) }
    }

    // An exact tab match earns 40 here and another 20 on the next line, since a string contains
    // itself, giving 60 in total.
    if (selectedTab != null && normalizedPlatformNames.contains(selectedTab)) score += 40
    if (selectedTab != null && normalizedPlatformNames.any { it.contains(selectedTab) }) score += 20
    // As with the tab, an exact platform id match also satisfies the substring test below, giving
    // 15 in total.
    if (normalizedPlatformNames.contains(platformId)) score += 10
    if (normalizedPlatformNames.isNotEmpty() && normalizedPlatformNames.any { it.contains(platformId) }) score += 5
    return score
}

/**
 * Folds accents, turns every run of non-letter, non-digit characters into one space, then
 * canonicalizes each token. For example, "Pokémon: Versión Azul" becomes "pokemon version blue".
 */
private fun String.normalizeForFuzzyMatch(): String {
    val folded = foldAccents(this.lowercase(Locale.getDefault()))
    return folded
        .replace(Regex("[^\\p{L}\\p{Nd}]+"), " ")
        .trim()
        .replace(Regex("\\s+"), " ")
        .takeIf { value -> value.isNotBlank() }
        ?.split(" ")
        ?.filter { token -> token.isNotBlank() }
        ?.map { token -> token.canonicalToken() }
        ?.joinToString(" ")
        ?: ""
}

/**
 * Combines token Jaccard similarity, weighted 1,000, with coverage of the ROM's tokens, weighted
 * 200. For example, "super mario 3" against "super mario bros 3" gives 3/4 and 3/3, so 750 + 200 =
 * 950.
 */
private fun String.scoreNormalizedNames(candidate: String): Int {
    if (isBlank() || candidate.isBlank()) return 0
    if (this == candidate) return 5_000
    val romTokens = split(" ").filter { it.isNotBlank() }.toSet()
    val candidateTokens = candidate.split(" ").filter { it.isNotBlank() }.toSet()
    if (romTokens.isEmpty() || candidateTokens.isEmpty()) return 0

    val intersection = romTokens.intersect(candidateTokens).size.toDouble()
    val union = romTokens.union(candidateTokens).size.toDouble()
    val jaccard = if (union > 0.0) intersection / union else 0.0
    val coverage = intersection / romTokens.size.toDouble()
    var score = (1_000.0 * jaccard + 200.0 * coverage).toInt()

    // Number tokens are checked separately, because sequels share most words. For example, "final
    // fantasy 7" against "final fantasy 8" scores 633, minus 220, giving 413.
    val romNumbers = romTokens.filter { token -> token.all { it.isDigit() } }.toSet()
    val candidateNumbers = candidateTokens.filter { token -> token.all { it.isDigit() } }.toSet()
    when {
        romNumbers.isEmpty() && candidateNumbers.isNotEmpty() -> score -= 180
        romNumbers.isNotEmpty() && candidateNumbers.isEmpty() -> score -= 180
        romNumbers.isNotEmpty() &&
            candidateNumbers.isNotEmpty() &&
            romNumbers.intersect(candidateNumbers).isEmpty() -> score -= 220
    }

    // Stops a short candidate that shares at most one word from scoring well against a long ROM
    // title.
    if (romTokens.size >= 3 && intersection <= 1.0 && candidateTokens.size <= 2) {
        score -= 140
    }

    return score.coerceAtLeast(0)
}

/**
 * NFD splits an accented letter into its base letter plus combining marks, and removing the marks
 * leaves the base, so "é" becomes "e".
 */
private fun foldAccents(value: String): String =
    Normalizer
        .normalize(value, Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")

private fun String.canonicalToken(): String =
    when (this) {
        "i" -> "1"
        "ii" -> "2"
        "iii" -> "3"
        "iv" -> "4"
        "v" -> "5"
        "vi" -> "6"
        "vii" -> "7"
        "viii" -> "8"
        "ix" -> "9"
        "x" -> "10"
        "azul", "blau", "bleu", "blu" -> "blue"
        "gold", "oro", "or" -> "gold"
        "verde", "vert", "grun" -> "green"
        "rojo", "roja", "rouge", "rosso", "rossa" -> "red"
        "negro", "nero", "negra", "nera", "noir" -> "black"
        "blanco", "bianco", "bianca", "blanca", "blanc" -> "white"
        "silver", "argent", "plata" -> "silver"
        "gialla", "giallo", "amarillo", "amarilla", "jaune" -> "yellow"
        "dorado", "dorada" -> "gold"
        "zafiro", "safiro", "sapphire" -> "sapphire"
        "rubi", "ruby" -> "ruby"
        "esmeralda", "emerald" -> "emerald"
        "crystal", "kristall", "cristal" -> "crystal"
        "version", "versione", "edition", "edizione", "edicao", "edicion" -> "version"
        else -> this
    }

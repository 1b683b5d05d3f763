package com.calnovik.settings

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Ids that are zero, negative or absent become null, because the -1 fallback is never stored.
 * Blank strings also become null. The result goes through normalized() so parsed and in-memory
 * values share one shape.
 */
private fun parseRomIgdbMetadata(obj: JSONObject): RomIgdbMetadata {
    return RomIgdbMetadata(
        gameId = obj.optLong("gameId", -1L).takeIf { it > 0L },
        platformId = obj.optInt("platformId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
        summary = obj.optString("summary").takeIf { it.isNotBlank() },
        storyline = obj.optString("storyline").takeIf { it.isNotBlank() },
        releaseDate = obj.optLong("releaseDate", -1L).takeIf { it > 0L },
        genres = parseStringList(obj.optJSONArray("genres")),
        themes = parseStringList(obj.optJSONArray("themes")),
        gameModes = parseStringList(obj.optJSONArray("gameModes")),
        developers = parseStringList(obj.optJSONArray("developers")),
        publishers = parseStringList(obj.optJSONArray("publishers")),
        aliases = parseStringList(obj.optJSONArray("aliases")),
        region = obj.optString("region").takeIf { it.isNotBlank() },
    ).normalized()
}

/**
 * Writes only present fields and non-empty lists. Parsing this output yields the same metadata,
 * because absent keys read back as null or an empty list.
 */
private fun encodeRomIgdbMetadata(metadata: RomIgdbMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.platformId?.let { put("platformId", it) }
        metadata.title?.let { put("title", it) }
        metadata.summary?.let { put("summary", it) }
        metadata.storyline?.let { put("storyline", it) }
        metadata.releaseDate?.let { put("releaseDate", it) }
        if (metadata.genres.isNotEmpty()) put("genres", JSONArray(metadata.genres))
        if (metadata.themes.isNotEmpty()) put("themes", JSONArray(metadata.themes))
        if (metadata.gameModes.isNotEmpty()) put("gameModes", JSONArray(metadata.gameModes))
        if (metadata.developers.isNotEmpty()) put("developers", JSONArray(metadata.developers))
        if (metadata.publishers.isNotEmpty()) put("publishers", JSONArray(metadata.publishers))
        if (metadata.aliases.isNotEmpty()) put("aliases", JSONArray(metadata.aliases))
        metadata.region?.let { put("region", it) }
    }
}

/**
 * Same rules as the IGDB parser. Here releaseDate is kept as a free-form string, not an epoch
 * long.
 */
private fun parseRomScreenScraperMetadata(obj: JSONObject): RomScreenScraperMetadata {
    return RomScreenScraperMetadata(
        gameId = obj.optLong("gameId", -1L).takeIf { it > 0L },
        systemId = obj.optInt("systemId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
        region = obj.optString("region").takeIf { it.isNotBlank() },
        releaseDate = obj.optString("releaseDate").takeIf { it.isNotBlank() },
        overview = obj.optString("overview").takeIf { it.isNotBlank() },
        genres = parseStringList(obj.optJSONArray("genres")),
        developers = parseStringList(obj.optJSONArray("developers")),
        publishers = parseStringList(obj.optJSONArray("publishers")),
    ).normalized()
}

private fun encodeRomScreenScraperMetadata(metadata: RomScreenScraperMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.systemId?.let { put("systemId", it) }
        metadata.title?.let { put("title", it) }
        metadata.region?.let { put("region", it) }
        metadata.releaseDate?.let { put("releaseDate", it) }
        metadata.overview?.let { put("overview", it) }
        if (metadata.genres.isNotEmpty()) put("genres", JSONArray(metadata.genres))
        if (metadata.developers.isNotEmpty()) put("developers", JSONArray(metadata.developers))
        if (metadata.publishers.isNotEmpty()) put("publishers", JSONArray(metadata.publishers))
    }
}

/**
 * gameId is read as an Int here, unlike the Long ids of IGDB and ScreenScraper.
 */
private fun parseRomTheGamesDbMetadata(obj: JSONObject): RomTheGamesDbMetadata {
    return RomTheGamesDbMetadata(
        gameId = obj.optInt("gameId", -1).takeIf { it > 0 },
        platformId = obj.optInt("platformId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
        releaseDate = obj.optString("releaseDate").takeIf { it.isNotBlank() },
        overview = obj.optString("overview").takeIf { it.isNotBlank() },
        genres = parseStringList(obj.optJSONArray("genres")),
        developers = parseStringList(obj.optJSONArray("developers")),
        publishers = parseStringList(obj.optJSONArray("publishers")),
    ).normalized()
}

private fun encodeRomTheGamesDbMetadata(metadata: RomTheGamesDbMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.platformId?.let { put("platformId", it) }
        metadata.title?.let { put("title", it) }
        metadata.releaseDate?.let { put("releaseDate", it) }
        metadata.overview?.let { put("overview", it) }
        if (metadata.genres.isNotEmpty()) put("genres", JSONArray(metadata.genres))
        if (metadata.developers.isNotEmpty()) put("developers", JSONArray(metadata.developers))
        if (metadata.publishers.isNotEmpty()) put("publishers", JSONArray(metadata.publishers))
    }
}

private fun parseRomSteamGridDbMetadata(obj: JSONObject): RomSteamGridDbMetadata {
    return RomSteamGridDbMetadata(
        gameId = obj.optInt("gameId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
    ).normalized()
}

private fun encodeRomSteamGridDbMetadata(metadata: RomSteamGridDbMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.title?.let { put("title", it) }
    }
}

/**
 * Blank and non-string-convertible entries are dropped, so the list may be shorter than the array.
 * For example, ["a", "", " ", "b"] gives [a, b]. Duplicates are kept.
 */
private fun parseStringList(array: JSONArray?): List<String> {
    if (array == null || array.length() == 0) return emptyList()
    return buildList(array.length()) {
        for (index in 0 until array.length()) {
            array.optString(index)
                .takeIf { it.isNotBlank() }
                ?.let(::add)
        }
    }
}

private fun RomPreferences.normalized(): RomPreferences {
    val normalizedPackage = linkedAppPackage?.takeIf { it.isNotBlank() }
    val normalizedBehavior = when (linkedAppBehavior) {
        // OppositeDisplay needs a target app, so a blank or missing package falls back to None.
        LinkedAppBehavior.OppositeDisplay ->
            if (normalizedPackage == null) LinkedAppBehavior.None else linkedAppBehavior
        LinkedAppBehavior.None -> LinkedAppBehavior.None
        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
    }
    val normalizedCommand = command?.takeIf { it.isNotBlank() }
    // Without a command there is no label; otherwise the label falls back to the command itself.
    val normalizedCommandLabel = if (normalizedCommand == null) null else commandLabel
        ?.takeIf { it.isNotBlank() }
        ?: normalizedCommand
    // A package is kept only when the behavior is not TurnOffOtherDisplay, so that behavior never
    // carries a package. The console flag survives only under Ask and is forced to false for any
    // other launch preference.
    return copy(
        linkedAppPackage = if (normalizedBehavior == LinkedAppBehavior.TurnOffOtherDisplay) null else normalizedPackage,
        linkedAppBehavior = normalizedBehavior,
        commandLabel = normalizedCommandLabel,
        command = normalizedCommand,
        igdbMetadata = igdbMetadata?.normalized(),
        screenScraperMetadata = screenScraperMetadata?.normalized(),
        theGamesDbMetadata = theGamesDbMetadata?.normalized(),
        steamGridDbMetadata = steamGridDbMetadata?.normalized(),
        nativeRomIconAspectRatioPresetId = nativeRomIconAspectRatioPresetId?.trim()?.takeIf { it.isNotBlank() },
        trophyIconAlpha = trophyIconAlpha?.coerceIn(0f, 1f),
        customName = customName?.trim()?.takeIf { it.isNotBlank() },
        useConsoleLaunchPreference = if (launchPreference == AppLaunchPreference.Ask) useConsoleLaunchPreference else false,
    )
}

/**
 * Compares the normalized form, so blank strings and orphaned labels count as unset. Note that
 * useConsoleLaunchPreference must be true, not false, for the default state.
 */
private fun RomPreferences.isDefault(): Boolean {
    return normalized().let {
        it.launchPreference == AppLaunchPreference.Ask &&
            it.useConsoleLaunchPreference &&
            it.linkedAppPackage == null &&
            it.linkedAppBehavior == LinkedAppBehavior.None &&
            it.command == null &&
            it.igdbMetadata == null &&
            it.screenScraperMetadata == null &&
            it.theGamesDbMetadata == null &&
            it.steamGridDbMetadata == null &&
            it.preferZoomedRomArtwork == null &&
            it.preferNativeRomIconSize == null &&
            it.nativeRomIconAspectRatioPresetId == null &&
            it.artworkAlignment == null &&
            it.titleSectionMode == null &&
            it.trophyIconCorner == null &&
            it.trophyIconAlpha == null &&
            it.customName == null
    }
}

/**
 * Malformed JSON yields an empty list rather than throwing. Blank ids are skipped, and duplicates
 * keep only their first position. For example, ["x","y","x"] gives [x, y].
 */
private fun parseAppOrder(json: String?): List<String> {
    if (json.isNullOrEmpty()) return emptyList()
    return try {
        val array = JSONArray(json)
        buildList {
            for (index in 0 until array.length()) {
                val item = array.optString(index)
                if (item.isNotBlank()) add(item)
            }
        }.distinct()
    } catch (_: JSONException) {
        emptyList()
    }
}

/**
 * Shortcuts share the app-order format, so they are deduplicated and blank-filtered the same way.
 */
internal fun parseShortcutList(json: String?): List<String> {
    return parseAppOrder(json)
}

/**
 * Only blank ids are filtered here. Duplicates are written as given and are removed by
 * parseShortcutList on read.
 */
internal fun encodeShortcutList(ids: List<String>): String {
    return JSONArray().apply {
        ids.filter(String::isNotBlank).forEach(::put)
    }.toString()
}

/**
 * Malformed JSON returns an empty map. Entries with a blank key, a non-array value, or no
 * non-blank items are dropped. Keys keep their JSON iteration order in the returned LinkedHashMap.
 */
private fun parseRomOrder(json: String?): Map<String, List<String>> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = linkedMapOf<String, List<String>>()
        val root = JSONObject(json)
        val keys = root.keys()
        while (keys.hasNext()) {
            val platformId = keys.next()
            if (platformId.isBlank()) continue
            val array = root.optJSONArray(platformId) ?: continue
            val packageNames = buildList {
                for (index in 0 until array.length()) {
                    val item = array.optString(index)
                    if (item.isNotBlank()) add(item)
                }
            }
            if (packageNames.isNotEmpty()) {
                // Deduplicated per platform, keeping the first occurrence of each package name.
                result[platformId] = packageNames.distinct()
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

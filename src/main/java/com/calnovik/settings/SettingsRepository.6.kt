package com.calnovik.settings

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun encodeHiddenRoms(hidden: Map<String, List<String>>): String {
    val root = JSONObject()
    hidden.forEach { (packageName, romPaths) ->
        if (packageName.isBlank() || romPaths.isEmpty()) return@forEach
        val array = JSONArray()
        romPaths.filter { it.isNotBlank() }.forEach(array::put)
        root.put(packageName, array)
    }
    return root.toString()
}

internal fun parseAppPreferences(rawJson: String?): Map<String, AppPreferences> {
    // A null or empty string means nothing was saved yet; malformed JSON below also yields an
    // empty map instead of partial results.
    if (rawJson.isNullOrEmpty()) return emptyMap()
    return try {
        // A linked map keeps the key order from the JSON document.
        val result = linkedMapOf<String, AppPreferences>()
        val root = JSONObject(rawJson)
        root.keys().forEach { packageName ->
            if (packageName.isBlank()) return@forEach
            // Keys whose value is not an object are skipped.
            val item = root.optJSONObject(packageName) ?: return@forEach
            val launchPreference = item.optString("launchPreference", "")
                .ifBlank { null }
                ?.let(::toLaunchPreference)
            val linkedAppPackage = item.optString("linkedPackage", "")
                .ifBlank { null }
            val linkedAppBehavior = item.optString("linkedBehavior", "")
                .ifBlank { null }
                ?.let(::toLinkedBehavior)
                ?.let { behavior ->
                    when (behavior) {
                        // OppositeDisplay needs a target package; without one it collapses to
                        // None, matching what normalized() would produce.
                        LinkedAppBehavior.OppositeDisplay -> {
                            if (linkedAppPackage != null) LinkedAppBehavior.OppositeDisplay else LinkedAppBehavior.None
                        }

                        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
                        else -> LinkedAppBehavior.None
                    }
                }
                ?: LinkedAppBehavior.None
            val stored = AppPreferences(
                launchPreference = launchPreference ?: AppLaunchPreference.Ask,
                linkedAppPackage = linkedAppPackage,
                linkedAppBehavior = linkedAppBehavior
            ).normalized()
            val isDefault = isDefault(stored)
            // An entry whose JSON named a recognised launchPreference is kept even when every
            // value equals the default, so an explicit "Ask" survives a round trip; entries that
            // only held unreadable or default values are dropped.
            if (launchPreference != null || !isDefault) {
                result[packageName] = stored
            }
        }
        result
    } catch (e: JSONException) {
        emptyMap()
    }
}

/**
 * Every non-blank package is written with its launchPreference, including all-default entries, so
 * the parser keeps them.
 */
internal fun encodeAppPreferences(preferences: Map<String, AppPreferences>): String {
    val root = JSONObject()
    preferences.forEach { (packageName, rawPreferences) ->
        if (packageName.isBlank()) return@forEach
        val preference = rawPreferences.normalized()
        val item = JSONObject().apply {
            put("launchPreference", preference.launchPreference.name)
            when (preference.linkedAppBehavior) {
                LinkedAppBehavior.OppositeDisplay -> {
                    // A blank package cannot occur after normalized(); if it did, both keys are
                    // skipped so the entry reads back as None.
                    preference.linkedAppPackage?.takeIf { it.isNotBlank() }?.let { linkedPackage ->
                        put("linkedPackage", linkedPackage)
                        put("linkedBehavior", preference.linkedAppBehavior.name)
                    }
                }

                LinkedAppBehavior.TurnOffOtherDisplay -> put(
                    "linkedBehavior",
                    preference.linkedAppBehavior.name
                )

                LinkedAppBehavior.None -> {
                    // No extra values are stored.
                }
            }
        }
        root.put(packageName, item)
    }
    return root.toString()
}

/**
 * Canonical form: linkedAppPackage is non-null only together with OppositeDisplay, and
 * OppositeDisplay never lacks a package. Encoding and default checks both rely on this.
 */
private fun AppPreferences.normalized(): AppPreferences {
    return when (linkedAppBehavior) {
        LinkedAppBehavior.OppositeDisplay -> {
            if (linkedAppPackage.isNullOrBlank()) {
                copy(
                    linkedAppPackage = null,
                    linkedAppBehavior = LinkedAppBehavior.None
                )
            } else {
                this
            }
        }

        // TurnOffOtherDisplay needs no target, so any leftover package is discarded.
        LinkedAppBehavior.TurnOffOtherDisplay -> copy(
            linkedAppPackage = null,
            linkedAppBehavior = LinkedAppBehavior.TurnOffOtherDisplay
        )

        LinkedAppBehavior.None -> copy(
            linkedAppPackage = null,
            linkedAppBehavior = LinkedAppBehavior.None
        )
    }
}

/**
 * Normalizes first, so an OppositeDisplay without a package still counts as default.
 */
private fun isDefault(preferences: AppPreferences): Boolean {
    val normalized = preferences.normalized()
    return normalized.launchPreference == AppLaunchPreference.Ask &&
        normalized.linkedAppPackage.isNullOrBlank() &&
        normalized.linkedAppBehavior == LinkedAppBehavior.None
}

internal fun parseRomPreferences(rawJson: String?): Map<String, RomPreferences> {
    if (rawJson.isNullOrEmpty()) return emptyMap()
    return try {
        val root = JSONObject(rawJson)
        val result = linkedMapOf<String, RomPreferences>()
        root.keys().forEach { romPath ->
            if (romPath.isBlank()) return@forEach
            val item = root.optJSONObject(romPath) ?: return@forEach
            // A missing or unrecognised name falls back to Ask rather than failing the whole
            // entry.
            val launchPreference = item.optString("launchPreference", "Ask")
                .toLaunchPreference()
                ?: AppLaunchPreference.Ask
            // The cast rejects non-boolean JSON such as "true" as a string, which then counts as
            // absent.
            val useConsolePreference = item.opt("useConsoleLaunchPreference") as? Boolean
                ?: true
            // optString without a fallback yields "" for a missing key, which ifBlank turns into
            // null.
            val linkedAppPackage = item.optString("linkedPackage").ifBlank { null }
            val linkedAppBehavior = item.optString("linkedBehavior")
                .ifBlank { null }
                .toLinkedBehavior()
                .let { behavior ->
                    when (behavior) {
                        LinkedAppBehavior.OppositeDisplay -> {
                            if (linkedAppPackage != null) LinkedAppBehavior.OppositeDisplay else LinkedAppBehavior.None
                        }

                        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
                        else -> LinkedAppBehavior.None
                    }
                }
            val stored = RomPreferences(
                launchPreference = launchPreference,
                useConsoleLaunchPreference = if (launchPreference == AppLaunchPreference.Ask) useConsolePreference else false,
                linkedAppPackage = linkedAppPackage,
                linkedAppBehavior = linkedAppBehavior,
                commandLabel = item.optString("commandLabel").ifBlank { null },
                command = item.optString("command").ifBlank { null },
                igdbMetadata = item.optJSONObject("igdb")?.let(::parseRomIgdbMetadata),
                screenScraperMetadata = item.optJSONObject("screenscraper")?.let(::parseRomScreenScraperMetadata),
                theGamesDbMetadata = item.optJSONObject("thegamesdb")?.let(::parseRomTheGamesDbMetadata),
                steamGridDbMetadata = item.optJSONObject("steamgriddb")?.let(::parseRomSteamGridDbMetadata),
                preferZoomedRomArtwork = item.opt("preferZoomedArtwork") as? Boolean,
                preferNativeRomIconSize = item.opt("preferNativeIconSize") as? Boolean,
                nativeRomIconAspectRatioPresetId = item.optString("iconAspectRatioPresetId")
                    .ifBlank { null },
                artworkAlignment = item.optString("artworkAlignment")
                    .ifBlank { null }
                    ?.let { name -> runCatching { RomArtworkAlignment.valueOf(name) }.getOrNull() },
                titleSectionMode = item.optString("titleSectionMode")
                    .ifBlank { null }
                    ?.let { name -> runCatching { RomTitleSectionMode.valueOf(name) }.getOrNull() },
                trophyIconCorner = item.optString("trophyIconCorner")
                    .ifBlank { null }
                    ?.let { name -> runCatching { TrophyIconCorner.valueOf(name) }.getOrNull() },
                trophyIconAlpha = (item.opt("trophyIconAlpha") as? Number)?.toFloat()?.coerceIn(0f, 1f),
                customName = item.optString("customName").ifBlank { null }
            ).normalized()
            // Any stored "launchPreference" key keeps the entry, even an unrecognised name that
            // fell back to Ask, because has() checks presence rather than the parsed value.
            val keepEntry = item.has("launchPreference") || !stored.isDefault()
            if (keepEntry) {
                result[romPath] = stored
            }
        }
        result
    } catch (e: JSONException) {
        emptyMap()
    }
}

internal fun encodeRomPreferences(preferences: Map<String, RomPreferences>): String {
    val root = JSONObject()
    preferences.forEach { (romPath, rawPreferences) ->
        if (romPath.isBlank()) return@forEach
        val preference = rawPreferences.normalized()
        val item = JSONObject().apply {
            put("launchPreference", preference.launchPreference.name)
            when (preference.linkedAppBehavior) {
                LinkedAppBehavior.OppositeDisplay -> {
                    preference.linkedAppPackage?.takeIf { it.isNotBlank() }?.let { linkedPackage ->
                        put("linkedPackage", linkedPackage)
                        put("linkedBehavior", preference.linkedAppBehavior.name)
                    }
                }

                LinkedAppBehavior.TurnOffOtherDisplay -> put(
                    "linkedBehavior",
                    preference.linkedAppBehavior.name
                )

                LinkedAppBehavior.None -> Unit
            }
            // The label is written only alongside a non-blank command; a label on its own is not
            // stored.
            preference.command?.takeIf { it.isNotBlank() }?.let { command ->
                put("command", command)
                preference.commandLabel?.let { label -> put("commandLabel", label) }
            }
            preference.igdbMetadata?.let { put("igdb", encodeRomIgdbMetadata(it)) }
            preference.screenScraperMetadata?.let { put("screenscraper", encodeRomScreenScraperMetadata(it)) }
            preference.theGamesDbMetadata?.let { put("thegamesdb", encodeRomTheGamesDbMetadata(it)) }
            preference.steamGridDbMetadata?.let { put("steamgriddb", encodeRomSteamGridDbMetadata(it)) }
            preference.preferZoomedRomArtwork?.let { put("preferZoomedArtwork", it) }
            preference.preferNativeRomIconSize?.let { put("preferNativeIconSize", it) }
            preference.nativeRomIconAspectRatioPresetId
                ?.takeIf { it.isNotBlank() }
                ?.let { put("iconAspectRatioPresetId", it) }
            preference.artworkAlignment?.let { put("artworkAlignment", it.name) }
            preference.titleSectionMode?.let { put("titleSectionMode", it.name) }
            preference.trophyIconCorner?.let { put("trophyIconCorner", it.name) }
            preference.trophyIconAlpha?.let { put("trophyIconAlpha", it.coerceIn(0f, 1f)) }
            preference.customName?.takeIf { it.isNotBlank() }?.let { put("customName", it) }
        }
        root.put(romPath, item)
    }
    return root.toString()
}

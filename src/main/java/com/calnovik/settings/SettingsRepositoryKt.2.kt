package com.calnovik.settings

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// JSON encoders and decoders for browser viewport, grid, boolean, string, float, enum and hidden
// app and ROM maps.
internal fun encodeBrowserViewportConfig(config: BrowserViewportConfig): String{
    // Values are normalized before writing, so stored JSON always holds in-range values even if
    // the caller's config does not.
    val normalized = config.normalized()
    return JSONObject().apply{
        put("grid", JSONObject().apply{
            put("rows",normalized.grid.rows)
            put("columns",normalized.grid.columns)
        })
        put("compactRows", normalized.compactRows)
        put("horizontalIconSizeLevel", normalized.horizontalIconSizeLevel)
        put("horizontalNeighbors", normalized.horizontalNeighbors)
        put("verticalNeighbors", normalized.verticalNeighbors)
        put("xmbIconSizeLevel", normalized.xmbIconSizeLevel)
        put("xmbNeighbors", normalized.xmbNeighbors)
    }.toString()
}

internal fun parseBrowserViewportMap(json: String?): Map<String, BrowserViewportConfig>{
    // Null and empty input skip the JSON parser and return an empty map directly.
    if(json.isNullOrEmpty()){ return emptyMap() }
    return try{
        val result = mutableMapOf<String, BrowserViewportConfig>()
        val obj = JSONObject(json)
        val iterator = obj.keys()
        while(iterator.hasNext()){
            val key = iterator.next()
            if(key.isBlank()) continue
            // An entry that is not a JSON object, or that fails to parse as a config, is skipped;
            // other entries still load.
            val config = parseBrowserViewportConfig(obj.optJSONObject(key)?.toString() ?: continue) ?: continue
            result[key] = config
        }
        result
    }catch(_: JSONException){
        emptyMap()
    }
}

internal fun encodeBrowserViewportMap(values: Map<String, BrowserViewportConfig>): String{
    val obj = JSONObject()
    values.forEach{(key, config) ->
        if(key.isBlank()){return@forEach}
        // Same field layout as encodeBrowserViewportConfig, so each map entry can be read back by
        // parseBrowserViewportConfig.
        val normalized = config.normalized()
        obj.put(key,JSONObject().apply{
            put("grid", JSONObject().apply{
                put("rows", normalized.grid.rows)
                put("columns", normalized.grid.columns)
            })
            put("compactRows", normalized.compactRows)
            put("horizontalIconSizeLevel", normalized.horizontalIconSizeLevel)
            put("horizontalNeighbors", normalized.horizontalNeighbors)
            put("verticalNeighbors", normalized.verticalNeighbors)
            put("xmbIconSizeLevel", normalized.xmbIconSizeLevel)
            put("xmbNeighbors", normalized.xmbNeighbors)
        })
    }
    return obj.toString()
}

/**
 * Blank keys are dropped on every encoder here, and every parser skips them too.
 */
internal fun encodeGridColumns(columns: Map<String, Int>): String {
    val obj = JSONObject()
    columns.forEach { (key, columnsValue) ->
        if (key.isNotBlank()) {
            obj.put(key, columnsValue)
        }
    }
    return obj.toString()
}

internal fun parseGridCellSizes(json: String?): Map<String, Int> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, Int>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                // A present key whose value is not an int falls back to 320 rather than being
                // dropped, so every non-blank key yields an entry.
                val cellSize = obj.optInt(key, 320)
                result[key] = cellSize
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeGridCellSizes(sizes: Map<String, Int>): String {
    val obj = JSONObject()
    sizes.forEach { (key, cellSize) ->
        if (key.isNotBlank()) {
            obj.put(key, cellSize)
        }
    }
    return obj.toString()
}

internal fun parseBooleanMap(json: String?): Map<String, Boolean> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, Boolean>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                // A present key with a non-boolean value reads as false.
                result[key] = obj.optBoolean(key, false)
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeBooleanMap(values: Map<String, Boolean>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value)
        }
    }
    return obj.toString()
}

internal fun parseStringMap(json: String?): Map<String, String> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, String>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                // Blank or missing strings are dropped on read, matching encodeStringMap, which
                // never writes them.
                val value = obj.optString(key).takeIf { it.isNotBlank() } ?: continue
                result[key] = value
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeStringMap(values: Map<String, String>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank() && value.isNotBlank()) {
            obj.put(key, value)
        }
    }
    return obj.toString()
}

internal fun parseFloatMap(json: String?): Map<String, Float> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, Float>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                // NaN is the sentinel for a missing or non-numeric value; such keys are skipped
                // instead of stored as a default.
                val value = obj.optDouble(key, Double.NaN)
                if (!value.isNaN()) {
                    result[key] = value.toFloat()
                }
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeFloatMap(values: Map<String, Float>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            // The float is written as a JSON number and read back through optDouble, so a round
            // trip may widen then narrow precision.
            obj.put(key, value)
        }
    }
    return obj.toString()
}

internal fun parseRomArtworkAlignmentMap(json: String?): Map<String, RomArtworkAlignment> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, RomArtworkAlignment>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key, RomArtworkAlignment.Center.name)
                // Unknown or renamed enum names fall back to Center instead of failing the whole
                // map.
                val alignment = runCatching { RomArtworkAlignment.valueOf(value) }
                    .getOrDefault(RomArtworkAlignment.Center)
                result[key] = alignment
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeRomArtworkAlignmentMap(values: Map<String, RomArtworkAlignment>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value.name)
        }
    }
    return obj.toString()
}

internal fun parseRomTitleSectionModeMap(json: String?): Map<String, RomTitleSectionMode> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, RomTitleSectionMode>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key, RomTitleSectionMode.RomEmulatorAndCore.name)
                // Unknown mode names fall back to RomEmulatorAndCore so one bad entry never
                // discards the rest.
                val mode = runCatching { RomTitleSectionMode.valueOf(value) }
                    .getOrDefault(RomTitleSectionMode.RomEmulatorAndCore)
                result[key] = mode
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeRomTitleSectionModeMap(values: Map<String, RomTitleSectionMode>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value.name)
        }
    }
    return obj.toString()
}

internal fun parseTrophyIconCornerMap(json: String?): Map<String, TrophyIconCorner> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, TrophyIconCorner>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key, TrophyIconCorner.TopLeft.name)
                // Unknown corner names fall back to TopLeft; the map keeps every non-blank key.
                val corner = runCatching { TrophyIconCorner.valueOf(value) }
                    .getOrDefault(TrophyIconCorner.TopLeft)
                result[key] = corner
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeTrophyIconCornerMap(values: Map<String, TrophyIconCorner>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value.name)
        }
    }
    return obj.toString()
}

/**
 * Delegates so column and cell-size conversions stay in one place, in LauncherGridSizing.
 */
private fun columnsToCellSize(columns: Int): Int = LauncherGridSizing.columnsToCellSize(columns)

internal fun cellSizeToColumns(sizeDp: Int): Int = LauncherGridSizing.cellSizeToColumns(sizeDp)

internal fun parseHiddenApps(json: String?): Map<String, List<String>> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, List<String>>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isBlank()) continue
            // A key whose value is not an array is skipped rather than failing the whole map.
            val array = obj.optJSONArray(key) ?: continue
            val items = mutableListOf<String>()
            for (index in 0 until array.length()) {
                val value = array.optString(index)
                if (value.isNotBlank()) {
                    items.add(value)
                }
            }
            // A key whose array holds only blank strings is left out rather than stored as an
            // empty list.
            if (items.isNotEmpty()) {
                // Duplicates are removed on read but order of first appearance is kept;
                // encodeHiddenApps does not deduplicate.
                result[key] = items.distinct()
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeHiddenApps(hidden: Map<String, List<String>>): String {
    val obj = JSONObject()
    hidden.forEach { (profile, packages) ->
        if (profile.isBlank() || packages.isEmpty()) return@forEach
        val array = JSONArray()
        packages.forEach { packageName ->
            if (packageName.isNotBlank()) {
                array.put(packageName)
            }
        }
        // If every package name is blank this still writes an empty array, which parseHiddenApps
        // then drops.
        obj.put(profile, array)
    }
    return obj.toString()
}

internal fun parseHiddenRoms(json: String?): Map<String, List<String>> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, List<String>>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isBlank()) continue
            val array = obj.optJSONArray(key) ?: continue
            val items = mutableListOf<String>()
            for (index in 0 until array.length()) {
                val value = array.optString(index)
                if (value.isNotBlank()) {
                    items.add(value)
                }
            }
            if (items.isNotEmpty()) {
                result[key] = items.distinct()
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

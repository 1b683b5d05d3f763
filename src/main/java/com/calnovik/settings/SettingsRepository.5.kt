/*
 * Converts launcher settings between their Kotlin models and the JSON strings kept under DataStore
 * string preference keys. There are two groups of functions: one reads and writes tab
 * configurations with their filters, and the other reads and writes grid, category and browser
 * viewport configurations. The parse functions fall back when input is missing or malformed: tabs
 * fall back to the default tab list, grid columns to an empty map, and viewports to null, so
 * callers can supply their own defaults. The encode functions write the fields the matching
 * parsers read, and viewport encoders normalize before writing. A schema migration applies per-key
 * helpers to the twelve viewport keys inside a preferences edit.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.calnovik.emulators.EmulatorRouteType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each viewport kind has a plain key and an "_external" key, and the string names are what
 * DataStore persists, so renaming one leaves previously saved values unread.
 */
private val ROM_CATEGORY_VIEWPORT_KEY = stringPreferencesKey("rom_category_viewport_json")
private val ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("rom_category_viewport_external_json")
private val APP_CATEGORY_VIEWPORT_KEY = stringPreferencesKey("app_category_viewport_json")
private val APP_CATEGORY_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("app_category_viewport_external_json")
private val ROM_BROWSER_VIEWPORT_KEY = stringPreferencesKey("rom_browser_viewport_json")
private val ROM_BROWSER_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("rom_browser_viewport_external_json")
private val APP_BROWSER_VIEWPORT_KEY = stringPreferencesKey("app_browser_viewport_json")
private val APP_BROWSER_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("app_browser_viewport_external_json")
private val ROM_BROWSER_VIEWPORT_BY_TAB_KEY = stringPreferencesKey("rom_browser_viewport_by_tab_json")
private val ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY = stringPreferencesKey("rom_browser_viewport_by_tab_external_json")
private val APP_BROWSER_VIEWPORT_BY_TAB_KEY = stringPreferencesKey("app_browser_viewport_by_tab_json")
private val APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY = stringPreferencesKey("app_browser_viewport_by_tab_external_json")

/**
 * Being an extension on MutablePreferences, this can only run inside a DataStore edit block; it
 * sends the four category keys, the four single browser keys and the four per-tab browser keys to
 * their respective helpers.
 */
private fun MutablePreferences.migrateViewportSizingSchemaV3() {
    migrateCategoryViewport(ROM_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewport(ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateCategoryViewport(APP_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewport(APP_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewport(ROM_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewport(ROM_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewport(APP_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewport(APP_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportMap(ROM_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMap(ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
    migrateBrowserViewportMap(APP_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMap(APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
}

/** Maps a grid viewport to the legacy cell size in dp; single-row grids use a fixed 352 dp. */
internal fun gridViewportToLegacyCellDp(config: GridViewportConfig): Int {
    // Rows and columns are taken from the normalized copy, not from the raw config.
    val c = config.normalized()
    // A grid with zero or one row skips the column mapping and uses the fixed size.
    if (c.rows <= 1) return 352
    // Columns are clamped before lookup, e.g. 15 becomes 12 and 2 becomes 3, so the sizing table
    // only ever sees 3 to 12.
    val columns = c.columns.coerceIn(3, 12)
    return LauncherGridSizing.columnsToCellSize(columns)
}

/**
 * Builds tabs from a JSON array, dropping entries that are not objects or lack a non-blank id or
 * label, then sorts by order; for [{"id":"a","label":""},{"id":"b","label":"B"}] only "b"
 * survives, with order 1 taken from its array index.
 */
private fun parseTabConfigs(json: String?): List<LauncherTabConfig> {
    if (json.isNullOrEmpty()) return defaultLauncherTabs()
    return try {
        val array = JSONArray(json)
        val configs = buildList {
            for (index in 0 until array.length()) {
                val obj = array.optJSONObject(index) ?: continue
                val id = obj.optString("id").takeIf { it.isNotBlank() } ?: continue
                val label = obj.optString("label").takeIf { it.isNotBlank() } ?: continue
                // Missing order defaults to the array index, so unordered entries keep their
                // stored position after sorting.
                val order = obj.optInt("order", index)
                val isVisible = obj.optBoolean("visible", true)
                val filterObject = obj.optJSONObject("filter")
                val filter = parseTabFilter(filterObject)
                add(
                    LauncherTabConfig(
                        id = id,
                        label = label,
                        filter = filter,
                        isVisible = isVisible,
                        order = order
                    )
                )
            }
        }.sortedBy { it.order }
        // If every entry was dropped, the default tabs are returned instead of an empty list.
        if (configs.isEmpty()) defaultLauncherTabs() else configs
    } catch (exception: JSONException) {
        // Malformed JSON yields the defaults rather than an exception, which would discard any
        // valid tabs in the same string.
        defaultLauncherTabs()
    }
}

/**
 * A null filter, an unknown type string and a platform filter with a blank platformId all decode
 * to Apps.
 */
private fun parseTabFilter(filterObject: JSONObject?): LauncherTabFilter {
    if (filterObject == null) return LauncherTabFilter.Apps
    return when (filterObject.optString("type")) {
        "apps" -> LauncherTabFilter.Apps
        "emulators" -> LauncherTabFilter.Emulators
        "games" -> LauncherTabFilter.Games
        "platform" -> {
            val platformId = filterObject.optString("platformId")
            // Missing arrays become empty lists, and blank strings inside an array are skipped.
            val extensions = filterObject.optJSONArray("extensions")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            val packages = filterObject.optJSONArray("packages")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            val initialPath = filterObject.optJSONArray("initialPath")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            val emulatorName = filterObject.optString("emulatorName").takeIf { it.isNotBlank() }
            val commandLabel = filterObject.optString("commandLabel").takeIf { it.isNotBlank() }
            val command = filterObject.optString("command").takeIf { it.isNotBlank() }
            val directoryUri = filterObject.optString("directoryUri").takeIf { it.isNotBlank() }
            val directoryUris = filterObject.optJSONArray("directoryUris")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            // An unrecognized or missing routeType falls back to URI.
            val routeType = EmulatorRouteType.fromJson(filterObject.optString("routeType")) ?: EmulatorRouteType.URI
            val defaultLaunchPreference = filterObject.optString("defaultLaunchPreference").toLaunchPreference()
                ?: AppLaunchPreference.Ask
            // The id is kept only when the key is present and its integer value is positive; 0,
            // negatives or a non-numeric value (read as -1) give null.
            val retroAchievementsId = when {
                !filterObject.has("retroAchievementsId") -> null
                filterObject.optInt("retroAchievementsId", -1) > 0 -> filterObject.optInt("retroAchievementsId")
                else -> null
            }
            // This check comes after all fields are read, so a platform entry without an id is
            // discarded entirely as Apps.
            if (platformId.isBlank()) {
                LauncherTabFilter.Apps
            } else {
                // Older entries only stored a single directory URI.
                val resolvedDirectoryUris = when {
                    // A non-empty list takes precedence; the single directoryUri is still passed
                    // through unchanged as its own field.
                    directoryUris.isNotEmpty() -> directoryUris
                    directoryUri != null -> listOf(directoryUri)
                    else -> emptyList()
                }
                LauncherTabFilter.Platform(
                    platformId = platformId,
                    extensions = extensions,
                    emulatorName = emulatorName,
                    commandLabel = commandLabel,
                    command = command,
                    directoryUri = directoryUri,
                    directoryUris = resolvedDirectoryUris,
                    routeType = routeType,
                    defaultLaunchPreference = defaultLaunchPreference,
                    retroAchievementsId = retroAchievementsId,
                    packages = packages,
                    initialPath = initialPath
                )
            }
        }
        else -> LauncherTabFilter.Apps
    }
}

/**
 * Writes id, label, order, visible and filter for each tab in list order; the parser later
 * re-sorts by the stored order and drops tabs with blank id or label.
 */
internal fun encodeTabConfigs(tabs: List<LauncherTabConfig>): String {
    val json = JSONArray()
    tabs.forEach { tab ->
        val jsonTabFilter: JSONObject = encodeTabFilter(tab.filter)
        json.put(
            JSONObject().apply {
                put("id", tab.id)
                put("label", tab.label)
                put("order", tab.order)
                put("visible", tab.isVisible)
                put("filter", jsonTabFilter)
            }
        )
    }
    return json.toString()
}

/**
 * The type strings written here are the ones parseTabFilter matches on, so changing one side
 * without the other turns tabs into Apps on the next read.
 */
private fun encodeTabFilter(filter: LauncherTabFilter): JSONObject {
    return when (filter) {
        LauncherTabFilter.Apps -> JSONObject().apply {
            put("type", "apps")
        }
        LauncherTabFilter.Games -> JSONObject().apply {
            put("type", "games")
        }
        LauncherTabFilter.Emulators -> JSONObject().apply {
            put("type", "emulators")
        }
        is LauncherTabFilter.Platform -> {
            JSONObject().apply {
                put("type", "platform")
                put("platformId", filter.platformId)
                // Extensions are written even when empty, whereas packages, initialPath and
                // directoryUris are omitted when empty; the parser treats a missing array as
                // empty, so both forms read back the same.
                put("extensions", JSONArray(filter.extensions))
                filter.emulatorName?.let { put("emulatorName", it) }
                filter.commandLabel?.let { put("commandLabel", it) }
                filter.command?.let { put("command", it) }
                filter.directoryUri?.let { put("directoryUri", it) }
                // When directoryUri is null, the first entry of directoryUris is written under
                // "directoryUri", so the single-URI key is filled whenever the list has any entry.
                filter.directoryUri ?: filter.directoryUris.firstOrNull()?.let { put("directoryUri", it) }
                if (filter.directoryUris.isNotEmpty()) put("directoryUris", JSONArray(filter.directoryUris))
                put("routeType", filter.routeType.jsonValue)
                // The enum name is stored as the launch preference.
                put("defaultLaunchPreference", filter.defaultLaunchPreference.name)
                filter.retroAchievementsId?.let { put("retroAchievementsId", it) }
                if (filter.packages.isNotEmpty()) {
                    put("packages", JSONArray(filter.packages))
                }
                if (filter.initialPath.isNotEmpty()) {
                    put("initialPath", JSONArray(filter.initialPath))
                }
            }
        }
    }
}

/**
 * Maps each non-blank key to a column count with no clamping; a value optInt cannot read as a
 * number, e.g. {"roms":"x"}, becomes 3, and "5" as a string becomes 5.
 */
internal fun parseGridColumns(json: String?): Map<String, Int> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val map = mutableMapOf<String, Int>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optInt(key, 3)
                map[key] = value
            }
        }
        map
    } catch (exception: JSONException) {
        // Malformed JSON gives an empty map rather than partial results.
        emptyMap()
    }
}

/**
 * Missing rows or columns default to 2 and 4 before normalization, and a null result lets the
 * caller choose its own fallback.
 */
private fun parseGridViewportConfig(json: String?): GridViewportConfig? {
    if (json.isNullOrEmpty()) return null
    return try {
        val obj = JSONObject(json)
        GridViewportConfig(
            rows = obj.optInt("rows", 2),
            columns = obj.optInt("columns", 4)
        ).normalized()
    } catch (exception: JSONException) {
        null
    }
}

/**
 * Normalizing before writing keeps stored values in the form the parser returns.
 */
internal fun encodeGridViewportConfig(config: GridViewportConfig): String {
    val normalized = config.normalized()
    return JSONObject()
        .put("rows", normalized.rows)
        .put("columns", normalized.columns)
        .toString()
}

/**
 * The nested "grid" object is used when present; otherwise the flat gridRows and gridColumns keys
 * are read.
 */
private fun parseCategoryViewportConfig(json: String?): CategoryViewportConfig? {
    if (json.isNullOrEmpty()) return null
    return try {
        val obj = JSONObject(json)
        val grid = obj.optJSONObject("grid")?.let { gridObject ->
            GridViewportConfig(
                rows = gridObject.optInt("rows", 2),
                columns = gridObject.optInt("columns", 4)
            )
        } ?: GridViewportConfig(
            rows = obj.optInt("gridRows", 2),
            columns = obj.optInt("gridColumns", 4)
        )
        // The stored neighbor count only decides whether the icon level survives:
        // {"xmbNeighbors":2,"xmbIconSizeLevel":4} yields level 6, while a neighbor count of 1
        // keeps 4, and the result always has one neighbor.
        val xmbNeighbors = obj.optInt("xmbNeighbors", 1)
        val xmbIconSizeLevel = obj.optInt("xmbIconSizeLevel", 5)
        // Configs stored with more than one neighbor fall back to the default icon size level.
        CategoryViewportConfig(
            grid = grid,
            listRows = obj.optInt("listRows", 3),
            xmbIconSizeLevel = if (xmbNeighbors == 1) xmbIconSizeLevel else 6,
            xmbNeighbors = 1
        ).normalized()
    } catch (exception: JSONException) {
        null
    }
}

/**
 * Only the nested grid form is written, so the flat gridRows and gridColumns keys are read by the
 * parser but never produced here.
 */
internal fun encodeCategoryViewportConfig(config: CategoryViewportConfig): String {
    val normalized = config.normalized()
    return JSONObject()
        .put(
            "grid",
            JSONObject()
                .put("rows", normalized.grid.rows)
                .put("columns", normalized.grid.columns)
        )
        .put("listRows", normalized.listRows)
        .put("xmbIconSizeLevel", normalized.xmbIconSizeLevel)
        .put("xmbNeighbors", normalized.xmbNeighbors)
        .toString()
}

/**
 * Follows the same grid lookup as the category parser, with compactRows defaulting to 5 and
 * verticalNeighbors passed through with a default of 2.
 */
private fun parseBrowserViewportConfig(json: String?): BrowserViewportConfig? {
    if (json.isNullOrEmpty()) return null
    return try {
        val obj = JSONObject(json)
        val grid = obj.optJSONObject("grid")?.let { gridObject ->
            GridViewportConfig(
                rows = gridObject.optInt("rows", 2),
                columns = gridObject.optInt("columns", 4)
            )
        } ?: GridViewportConfig(
            rows = obj.optInt("gridRows", 2),
            columns = obj.optInt("gridColumns", 4)
        )
        // {"horizontalNeighbors":3,"horizontalIconSizeLevel":7} gives horizontal level 3 with one
        // horizontal neighbor; the xmb pair works the same way with a fallback of 6.
        val horizontalNeighbors = obj.optInt("horizontalNeighbors", 1)
        val xmbNeighbors = obj.optInt("xmbNeighbors", 1)
        val horizontalIconSizeLevel = obj.optInt("horizontalIconSizeLevel", 3)
        val xmbIconSizeLevel = obj.optInt("xmbIconSizeLevel", 6)
        // Configs stored with more than one neighbor fall back to the default icon size levels.
        BrowserViewportConfig(
            grid = grid,
            compactRows = obj.optInt("compactRows", 5),
            horizontalIconSizeLevel = if (horizontalNeighbors == 1) {
                horizontalIconSizeLevel
            } else {
                3
            },
            horizontalNeighbors = 1,
            verticalNeighbors = obj.optInt("verticalNeighbors", 2),
            xmbIconSizeLevel = if (xmbNeighbors == 1) xmbIconSizeLevel else 6,
            xmbNeighbors = 1
        ).normalized()
    } catch (exception: JSONException) {
        // Malformed JSON returns null, leaving the default to the caller.
        null
    }
}

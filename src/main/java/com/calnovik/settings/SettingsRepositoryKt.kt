package com.calnovik.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

internal val DUAL_DISPLAY_HOME_LOCATION_KEY = stringPreferencesKey("dual_display_home_location")
internal val BROWSER_ON_PRIMARY_KEY = booleanPreferencesKey("browser_on_primary")
internal val VIEWPORT_SIZING_SCHEMA_VERSION_KEY = intPreferencesKey("viewport_sizing_schema_version")
internal val QUICK_ACCESS_VIEWPORT_KEY = stringPreferencesKey("quick_access_viewport_json")
internal val QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("quick_access_viewport_external_json")
internal val ROM_CATEGORY_VIEWPORT_KEY = stringPreferencesKey("rom_category_viewport_json")
internal val ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("rom_category_viewport_external_json")
internal val APP_CATEGORY_VIEWPORT_KEY = stringPreferencesKey("app_category_viewport_json")
internal val APP_CATEGORY_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("app_category_viewport_external_json")
internal val ROM_BROWSER_VIEWPORT_KEY = stringPreferencesKey("rom_browser_viewport_json")
internal val ROM_BROWSER_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("rom_browser_viewport_external_json")
internal val APP_BROWSER_VIEWPORT_KEY = stringPreferencesKey("app_browser_viewport_json")
internal val APP_BROWSER_VIEWPORT_EXTERNAL_KEY = stringPreferencesKey("app_browser_viewport_external_json")
internal val ROM_BROWSER_VIEWPORT_BY_TAB_KEY = stringPreferencesKey("rom_browser_viewport_by_tab_json")
internal val ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY = stringPreferencesKey("rom_browser_viewport_by_tab_external_json")
internal val APP_BROWSER_VIEWPORT_BY_TAB_KEY = stringPreferencesKey("app_browser_viewport_by_tab_json")
internal val APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY = stringPreferencesKey("app_browser_viewport_by_tab_external_json")
internal val HOME_VIEWPORT_SIZING_INITIALIZED_KEY = booleanPreferencesKey("home_viewport_sizing_initialized")
internal val HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY = booleanPreferencesKey("home_viewport_sizing_initialized_external")

/**
 * Resolution order: a stored value that parses wins; otherwise the legacy boolean is migrated
 * once; otherwise PrimaryHome, and nothing is written.
 */
private suspend fun Preferences.resolveDualDisplayHomeLocation(dataStore: DataStore<Preferences>): DualDisplayHomeLocation {
    val stored = this[DUAL_DISPLAY_HOME_LOCATION_KEY]?.toDualDisplayHomeLocation()
    if (stored != null) return stored

    // The legacy flag maps true to PrimaryHome and false to ThorExternal.
    val legacyPrimary = this[BROWSER_ON_PRIMARY_KEY]
    if (legacyPrimary != null) {
        val migrated = if (legacyPrimary) {
            DualDisplayHomeLocation.PrimaryHome
        } else {
            DualDisplayHomeLocation.ThorExternal
        }
        // The new key is written and the legacy key removed in one edit, so a later read finds the
        // stored value first and does not migrate again.
        dataStore.edit { preferences ->
            preferences[DUAL_DISPLAY_HOME_LOCATION_KEY] = migrated.name
            preferences.remove(BROWSER_ON_PRIMARY_KEY)
        }
        return migrated
    }

    return DualDisplayHomeLocation.PrimaryHome
}

private fun String?.toDualDisplayHomeLocation(): DualDisplayHomeLocation? {
    return when (this) {
        // "ExternalHome" is still accepted as a stored value and maps to PrimaryHome, not
        // ThorExternal. An unknown or null string gives null, so the caller falls through to the
        // legacy key.
        DualDisplayHomeLocation.PrimaryHome.name,
        "ExternalHome",
        -> DualDisplayHomeLocation.PrimaryHome
        DualDisplayHomeLocation.ThorExternal.name -> DualDisplayHomeLocation.ThorExternal
        else -> null
    }
}

/**
 * An unknown name falls back to SYSTEM rather than failing.
 */
private fun String.toThemeMode(): ThemeMode {
    return ThemeMode.entries.firstOrNull { it.name == this } ?: ThemeMode.SYSTEM
}

/**
 * The receiver is ignored: every stored value yields Standard.
 */
private fun String.toHomeLayoutMode(): HomeLayoutMode {
    return HomeLayoutMode.Standard
}

/**
 * Blank or null input gives "world". Known aliases are folded case-insensitively, for example "
 * USA " becomes "usa" and "Japan" becomes "jp". Any other code is kept trimmed and lowercased.
 */
internal fun normalizeScraperRegion(region: String?): String {
    val normalized = region?.trim()?.lowercase().orEmpty()
    if (normalized.isBlank()) return "world"
    return when (normalized) {
        "world", "wor" -> "world"
        "jp", "japan" -> "jp"
        "us", "usa", "na", "north_america", "northamerica" -> "usa"
        "eu", "europe" -> "eu"
        else -> normalized
    }
}

/**
 * Null or blank input gives "EN". Anything else is trimmed and uppercased, for example " fr"
 * becomes "FR".
 */
internal fun normalizeScraperLanguage(language: String?): String {
    val normalized = language?.trim()?.uppercase().orEmpty()
    return normalized.ifBlank { "EN" }
}

/**
 * Returns null for an unknown name, so callers choose the default.
 */
private fun String.toLaunchPreference(): AppLaunchPreference? {
    return AppLaunchPreference.entries.firstOrNull { it.name == this }
}

private fun String.toLinkedBehavior(): LinkedAppBehavior? {
    return LinkedAppBehavior.entries.firstOrNull { it.name == this }
}

private fun String.toBrowserLayoutMode(): BrowserLayoutMode {
    return BrowserLayoutMode.entries.firstOrNull { it.name == this } ?: BrowserLayoutMode.Grid
}

/**
 * The fallback goes through sanitizedForFeatureFlags as well, so even a parsed name can come back
 * as a different layout.
 */
private fun String.toBrowserListLayout(): BrowserListLayout {
    return (BrowserListLayout.entries.firstOrNull { it.name == this } ?: BrowserListLayout.HorizontalCarousel).sanitizedForFeatureFlags()
}


/**
 * Steps run in order and each one bumps the version, so a store at any older version passes
 * through every later step, and a store already at 3 is left alone. A missing version counts as 0.
 */
internal fun migrateViewportSizingSchemaIfNeeded(prefs: MutablePreferences) {
    val schema = prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0
    // Below schema 1, every viewport layout and both sizing-initialized flags are dropped instead
    // of converted, so steps 2 and 3 find nothing to re-encode for these stores.
    if (schema < 1) {
        // Clear viewport layouts persisted before schema 1.
        prefs.remove(QUICK_ACCESS_VIEWPORT_KEY)
        prefs.remove(QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(ROM_CATEGORY_VIEWPORT_KEY)
        prefs.remove(ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(APP_CATEGORY_VIEWPORT_KEY)
        prefs.remove(APP_CATEGORY_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_BY_TAB_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_BY_TAB_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
        prefs.remove(HOME_VIEWPORT_SIZING_INITIALIZED_KEY)
        prefs.remove(HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY)
        prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 1
    }
    // The version is read again rather than taken from schema, because step 1 may have just raised
    // it.
    if ((prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0) < 2) {
        prefs.migrateViewportSizingSchemaV2()
        prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 2
    }
    if ((prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0) < 3) {
        migrateViewportSizingSchemaV3(prefs)
        prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 3
    }
}

private fun MutablePreferences.migrateCategoryViewportV2(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseCategoryViewportConfig(raw) ?: return
    this[key] = encodeCategoryViewportConfig(parsed)
}

private fun MutablePreferences.migrateBrowserViewportV2(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseBrowserViewportConfig(raw) ?: return
    this[key] = encodeBrowserViewportConfig(parsed)
}

/**
 * Unlike the single-config steps, this writes the parse result back even when parsing drops
 * entries, so an unreadable map can be overwritten with whatever the parser returns.
 */
private fun MutablePreferences.migrateBrowserViewportMapV2(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseBrowserViewportMap(raw)
    this[key] = encodeBrowserViewportMap(parsed)
}

// Re-encodes stored viewport configs in the current format; single configs that fail to parse are left as they are.
private fun MutablePreferences.migrateViewportSizingSchemaV2() {
    migrateCategoryViewportV2(ROM_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewportV2(ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateCategoryViewportV2(APP_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewportV2(APP_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportV2(ROM_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewportV2(ROM_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportV2(APP_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewportV2(APP_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportMapV2(ROM_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMapV2(ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
    migrateBrowserViewportMapV2(APP_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMapV2(APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
}

/**
 * This repeats the step 2 re-encoding so that stores already at 2 are written again in the current
 * format. A null parse leaves the raw string in place.
 */
private fun MutablePreferences.migrateCategoryViewportV3(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseCategoryViewportConfig(raw) ?: return
    this[key] = encodeCategoryViewportConfig(parsed)
}

private fun MutablePreferences.migrateBrowserViewportV3(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseBrowserViewportConfig(raw) ?: return
    this[key] = encodeBrowserViewportConfig(parsed)
}

/**
 * As in step 2, the re-encoded map replaces the stored string whatever the parse keeps.
 */
private fun MutablePreferences.migrateBrowserViewportMapV3(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    this[key] = encodeBrowserViewportMap(parseBrowserViewportMap(raw))
}

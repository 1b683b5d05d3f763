package com.calnovik.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.preferencesDataStore

/**
 * These defaults apply when the scraper region or language key has no stored value. Region is
 * lowercase and language uppercase, and the stored values are compared as plain strings.
 */
private const val DEFAULT_SCRAPER_PREFERRED_REGION = "world"
private const val DEFAULT_SCRAPER_PREFERRED_LANGUAGE = "EN"
/**
 * This tab id is used when no tab has been selected yet. It has to match the id of a tab present
 * in the tab configuration.
 */
private const val DEFAULT_TAB_ID = "apps"
/**
 * Viewport sizing schema versions are compared against the stored value under
 * VIEWPORT_SIZING_SCHEMA_VERSION_KEY. New versions must be appended with larger numbers so that an
 * older stored value is always lower than the current one.
 */
private const val VIEWPORT_SIZING_SCHEMA_V1 = 1
private const val VIEWPORT_SIZING_SCHEMA_V2 = 2
private const val VIEWPORT_SIZING_SCHEMA_V3 = 3

/**
 * This is the asset storage location used until the user picks one.
 */
private val DEFAULT_ASSET_STORAGE_LOCATION: AssetStorageLocation = AssetStorageLocation.Internal

/**
 * This is the asset root mode used until the user picks one.
 */
private val DEFAULT_ASSET_ROOT_MODE: AssetRootMode = AssetRootMode.DefaultPackageMedia

/**
 * Property delegate gives one DataStore per process for the file "launcher_settings"; DataStore
 * throws if two instances are active for the same file, so every key here must be read and written
 * through this single delegate rather than a new preferencesDataStore call.
 */
private val Context.launcherSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "launcher_settings")

/**
 * Each key's name string is the on-disk identifier. Renaming one orphans the stored value and the
 * setting falls back to its default. Reusing a name with a different type, such as stringKey
 * versus intKey, makes DataStore fail with a ClassCastException when the value is read.
 */
private val THEME_MODE_KEY = PreferencesKeys.stringKey("theme_mode")
private val HOME_LAYOUT_MODE_KEY = PreferencesKeys.stringKey("home_layout_mode")
private val DUAL_DISPLAY_HOME_LOCATION_KEY = PreferencesKeys.stringKey("dual_display_home_location")
private val ONBOARDING_COMPLETED_KEY = PreferencesKeys.booleanKey("onboarding_completed")
/**
 * Integer version of the asset migration last completed. A missing key reads as absent, so that
 * case must be distinguished from a stored zero.
 */
private val ASSETS_MIGRATION_VERSION_KEY = PreferencesKeys.intKey("assets_migration_version")
private val BROWSER_ON_PRIMARY_KEY = PreferencesKeys.booleanKey("browser_on_primary")
private val SELECTED_TAB_KEY = PreferencesKeys.stringKey("selected_tab_id")
/**
 * Key names ending in "_json" store a JSON-encoded string rather than typed preferences. An
 * unparsable or empty value has to be handled where it is decoded, since DataStore only sees a
 * string.
 */
private val TAB_CONFIGS_KEY = PreferencesKeys.stringKey("tab_configs_json")
private val GRID_COLUMNS_KEY = PreferencesKeys.stringKey("grid_columns_json")
private val GRID_CELL_SIZE_KEY = PreferencesKeys.stringKey("grid_cell_sizes_json")
/**
 * Each "_external" key mirrors the key of the same name without the suffix. The internal and
 * external displays keep separate values, so a change to one variant does not carry over to the
 * other.
 */
private val GRID_COLUMNS_EXTERNAL_KEY = PreferencesKeys.stringKey("grid_columns_external_json")
private val GRID_CELL_SIZE_EXTERNAL_KEY = PreferencesKeys.stringKey("grid_cell_sizes_external_json")
private val DEFAULT_GRID_CELL_DP_KEY = PreferencesKeys.intKey("default_grid_cell_dp")
private val DEFAULT_GRID_CELL_DP_EXTERNAL_KEY = PreferencesKeys.intKey("default_grid_cell_dp_external")
/**
 * Holds the last applied viewport sizing schema, one of the VIEWPORT_SIZING_SCHEMA_V* values. A
 * missing value means no schema version has been recorded.
 */
private val VIEWPORT_SIZING_SCHEMA_VERSION_KEY =
    PreferencesKeys.intKey("viewport_sizing_schema_version")
private val QUICK_ACCESS_VIEWPORT_KEY = PreferencesKeys.stringKey("quick_access_viewport_json")
private val QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("quick_access_viewport_external_json")
private val ROM_CATEGORY_VIEWPORT_KEY = PreferencesKeys.stringKey("rom_category_viewport_json")
private val ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("rom_category_viewport_external_json")
private val APP_CATEGORY_VIEWPORT_KEY = PreferencesKeys.stringKey("app_category_viewport_json")
private val APP_CATEGORY_VIEWPORT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("app_category_viewport_external_json")
private val ROM_BROWSER_VIEWPORT_KEY = PreferencesKeys.stringKey("rom_browser_viewport_json")
private val ROM_BROWSER_VIEWPORT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("rom_browser_viewport_external_json")
private val APP_BROWSER_VIEWPORT_KEY = PreferencesKeys.stringKey("app_browser_viewport_json")
private val APP_BROWSER_VIEWPORT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("app_browser_viewport_external_json")
/**
 * Per-tab viewport settings live in a single JSON string rather than one key per tab, so tab ids
 * are only known after decoding.
 */
private val ROM_BROWSER_VIEWPORT_BY_TAB_KEY =
    PreferencesKeys.stringKey("rom_browser_viewport_by_tab_json")
private val ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY =
    PreferencesKeys.stringKey("rom_browser_viewport_by_tab_external_json")
private val APP_BROWSER_VIEWPORT_BY_TAB_KEY =
    PreferencesKeys.stringKey("app_browser_viewport_by_tab_json")
private val APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY =
    PreferencesKeys.stringKey("app_browser_viewport_by_tab_external_json")
private val QUICK_ACCESS_GRID_CELL_DP_KEY = PreferencesKeys.intKey("quick_access_grid_cell_dp")
private val CATEGORY_GRID_CELL_DP_KEY = PreferencesKeys.intKey("category_grid_cell_dp")
private val APP_CATEGORY_GRID_CELL_DP_KEY = PreferencesKeys.intKey("app_category_grid_cell_dp")
private val QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY =
    PreferencesKeys.intKey("quick_access_grid_cell_dp_external")
private val CATEGORY_GRID_CELL_DP_EXTERNAL_KEY =
    PreferencesKeys.intKey("category_grid_cell_dp_external")
private val APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY =
    PreferencesKeys.intKey("app_category_grid_cell_dp_external")
/**
 * These "initialized" flags record whether default sizing has already been written, separately for
 * the internal and external displays. Clearing one causes that default sizing step to run again
 * for its display.
 */
private val HOME_SURFACE_SIZING_INITIALIZED_KEY =
    PreferencesKeys.booleanKey("home_surface_sizing_initialized")
private val HOME_SURFACE_SIZING_INITIALIZED_EXTERNAL_KEY =
    PreferencesKeys.booleanKey("home_surface_sizing_initialized_external")
private val HOME_VIEWPORT_SIZING_INITIALIZED_KEY =
    PreferencesKeys.booleanKey("home_viewport_sizing_initialized")
private val HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY =
    PreferencesKeys.booleanKey("home_viewport_sizing_initialized_external")
private val QUICK_ACCESS_SHORTCUT_ORDER_KEY =
    PreferencesKeys.stringKey("quick_access_shortcut_order_json")
private val ROM_CATEGORIES_AS_LIST_KEY =
    PreferencesKeys.booleanKey("rom_categories_as_list")
private val APP_CATEGORIES_AS_LIST_KEY =
    PreferencesKeys.booleanKey("app_categories_as_list")
private val ROM_CATEGORIES_AS_LIST_EXTERNAL_KEY =
    PreferencesKeys.booleanKey("rom_categories_as_list_external")
private val APP_CATEGORIES_AS_LIST_EXTERNAL_KEY =
    PreferencesKeys.booleanKey("app_categories_as_list_external")
private val ROM_CATEGORIES_XMB_ENABLED_KEY =
    PreferencesKeys.booleanKey("rom_categories_xmb_enabled")
private val APP_CATEGORIES_XMB_ENABLED_KEY =
    PreferencesKeys.booleanKey("app_categories_xmb_enabled")
private val ROM_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY =
    PreferencesKeys.booleanKey("rom_categories_xmb_enabled_external")
private val APP_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY =
    PreferencesKeys.booleanKey("app_categories_xmb_enabled_external")
private val VERTICAL_GRID_LAYOUT_ON_HOME_KEY =
    PreferencesKeys.booleanKey("vertical_grid_layout_on_home")
private val VERTICAL_GRID_LAYOUT_ON_CONSOLES_KEY =
    PreferencesKeys.booleanKey("vertical_grid_layout_on_consoles")
private val VERTICAL_GRID_LAYOUT_ON_CATEGORIES_KEY =
    PreferencesKeys.booleanKey("vertical_grid_layout_on_categories")
private val VERTICAL_GRID_LAYOUT_ON_ROMS_KEY =
    PreferencesKeys.booleanKey("vertical_grid_layout_on_roms")
private val VERTICAL_GRID_LAYOUT_ON_APPS_KEY =
    PreferencesKeys.booleanKey("vertical_grid_layout_on_apps")
private val HIDDEN_APPS_KEY = PreferencesKeys.stringKey("hidden_apps_json")
private val APP_PREFERENCES_KEY = PreferencesKeys.stringKey("app_preferences_json")
private val APP_ORDER_KEY = PreferencesKeys.stringKey("app_order_json")
private val APP_SHORTCUTS_KEY = PreferencesKeys.stringKey("app_shortcuts_json")
/**
 * An absent library root value means no library folder has been chosen.
 */
private val LIBRARY_ROOT_KEY = PreferencesKeys.stringKey("library_root")
private val ROM_PREFERENCES_KEY = PreferencesKeys.stringKey("rom_preferences_json")
private val HIDDEN_ROMS_KEY = PreferencesKeys.stringKey("hidden_roms_json")
private val ROM_ORDER_KEY = PreferencesKeys.stringKey("rom_order_json")
private val ROM_SHORTCUTS_KEY = PreferencesKeys.stringKey("rom_shortcuts_json")
/**
 * The last launch target is kept as a single string. An absent value means nothing has been
 * launched yet.
 */
private val LAST_LAUNCH_TARGET_KEY = PreferencesKeys.stringKey("last_launch_target")
private val ROM_BROWSER_LAYOUT_MODE_KEY =
    PreferencesKeys.stringKey("rom_browser_layout_mode")
private val ROM_BROWSER_LIST_LAYOUT_KEY =
    PreferencesKeys.stringKey("rom_browser_list_layout")
private val APP_BROWSER_LAYOUT_MODE_KEY =
    PreferencesKeys.stringKey("app_browser_layout_mode")
private val APP_BROWSER_LIST_LAYOUT_KEY =
    PreferencesKeys.stringKey("app_browser_list_layout")
private val ROM_BROWSER_LAYOUT_MODE_EXTERNAL_KEY =
    PreferencesKeys.stringKey("rom_browser_layout_mode_external")
private val ROM_BROWSER_LIST_LAYOUT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("rom_browser_list_layout_external")
private val APP_BROWSER_LAYOUT_MODE_EXTERNAL_KEY =
    PreferencesKeys.stringKey("app_browser_layout_mode_external")
private val APP_BROWSER_LIST_LAYOUT_EXTERNAL_KEY =
    PreferencesKeys.stringKey("app_browser_list_layout_external")
private val SHOW_ROMS_TITLE_SECTION_KEY =
    PreferencesKeys.booleanKey("show_roms_title_section")
private val SHOW_CONSOLES_TITLE_SECTION_KEY =
    PreferencesKeys.booleanKey("show_consoles_title_section")
private val SHOW_APPS_TITLE_SECTION_KEY =
    PreferencesKeys.booleanKey("show_apps_title_section")
private val DUAL_DETAIL_SHOW_SYSTEM_STATUS_KEY =
    PreferencesKeys.booleanKey("dual_detail_show_system_status")
private val DUAL_DETAIL_SHOW_CONNECTED_FRIENDS_KEY =
    PreferencesKeys.booleanKey("dual_detail_show_connected_friends")
private val DUAL_DETAIL_SHOW_ACHIEVEMENTS_SUMMARY_KEY =
    PreferencesKeys.booleanKey("dual_detail_show_achievements_summary")
private val DUAL_DETAIL_SHOW_BUTTON_HINT_KEY =
    PreferencesKeys.booleanKey("dual_detail_show_button_hint")
private val DUAL_DETAIL_SHOW_GAMEPLAY_SLIDES_KEY =
    PreferencesKeys.booleanKey("dual_detail_show_gameplay_slides")
private val DUAL_DETAIL_MAKE_TITLE_BIGGER_KEY =
    PreferencesKeys.booleanKey("dual_detail_make_title_bigger")
private val SWAP_ABXY_KEY = PreferencesKeys.booleanKey("swap_abxy")
private val UI_SOUNDS_ENABLED_KEY = PreferencesKeys.booleanKey("ui_sounds_enabled")
private val HAPTICS_ENABLED_KEY = PreferencesKeys.booleanKey("haptics_enabled")
private val PROFILE_NUDGE_ENABLED_KEY = PreferencesKeys.booleanKey("profile_nudge_enabled")
private val FORCE_IISU_ON_LAUNCH_KEY = PreferencesKeys.booleanKey("force_iisu_on_launch")
private val CUSTOM_THEME_KEY = PreferencesKeys.stringKey("custom_theme")
private val DISABLE_THEME_VIDEOS_KEY = PreferencesKeys.booleanKey("disable_theme_videos")
private val GLASS_OUTLINE_ENABLED_KEY = PreferencesKeys.booleanKey("glass_outline_enabled")
/**
 * Blur radius is stored as a whole number of dp.
 */
private val HOME_GLASS_BLUR_RADIUS_DP_KEY = PreferencesKeys.intKey("home_glass_blur_radius_dp")
private val TOOLTIP_USE_TITLE_IMAGE_KEY = PreferencesKeys.booleanKey("tooltip_use_title_image")
private val TOOLTIP_USE_FOR_ONE_ROW_KEY = PreferencesKeys.booleanKey("tooltip_use_for_one_row")
private val TOOLTIP_USE_FOR_GRIDS_KEY = PreferencesKeys.booleanKey("tooltip_use_for_grids")
private val TOOLTIP_USE_FOR_ROMS_APPS_KEY = PreferencesKeys.booleanKey("tooltip_use_for_roms_apps")
private val TOOLTIP_USE_FOR_QUICK_ACCESS_KEY = PreferencesKeys.booleanKey("tooltip_use_for_quick_access")
private val TITLE_IMAGE_FOR_HORIZONTAL_CAROUSEL_KEY = PreferencesKeys.booleanKey("title_image_for_horizontal_carousel")
private val TITLE_IMAGE_FOR_XMB_KEY = PreferencesKeys.booleanKey("title_image_for_xmb")
private val FORCE_SINGLE_SCREEN_VIEW_ON_INTERNAL_SCREEN_KEY =
    PreferencesKeys.booleanKey("force_single_screen_view_on_internal_screen")
private val FORCE_OLD_LAYOUT_KEY = PreferencesKeys.booleanKey("force_old_layout")
private val SHOW_FOCUSED_TITLE_IN_SINGLE_SCREEN_HUD_KEY = PreferencesKeys.booleanKey("show_focused_title_in_single_screen_hud")
private val TITLE_IMAGE_FOR_FOCUSED_IN_SINGLE_SCREEN_HUD_KEY = PreferencesKeys.booleanKey("title_image_for_focused_in_single_screen_hud")
/**
 * This is a float key, unlike the other numeric settings, which use intKey. Reading or writing it
 * with any other key type fails.
 */
private val BACKGROUND_SKRIM_OPACITY_KEY = PreferencesKeys.floatKey("background_skrim_opacity")
/**
 * Stored as a raw int. Any range limit on the scan depth has to be enforced wherever the value is
 * used, because DataStore accepts any integer.
 */
private val ROM_SCAN_DEPTH_KEY = PreferencesKeys.intKey("rom_scan_depth")
private val ONE_X_SUGAR_AUTO_THOR_OPT_OUT_KEY = PreferencesKeys.booleanKey("one_x_sugar_auto_thor_opt_out")
/**
 * Third-party service credentials and API keys are stored here as plain preference strings in the
 * same file as the UI settings. Removing one of these keys only clears that single credential.
 */
private val IGDB_CLIENT_ID_KEY = PreferencesKeys.stringKey("igdb_client_id")
private val IGDB_CLIENT_SECRET_KEY = PreferencesKeys.stringKey("igdb_client_secret")
private val IGDB_SHOW_MORE_MATCHES_KEY = PreferencesKeys.booleanKey("igdb_show_more_matches")
private val SCRAPER_PREFERRED_REGION_KEY = PreferencesKeys.stringKey("scraper_preferred_region")
private val SCRAPER_PREFERRED_LANGUAGE_KEY = PreferencesKeys.stringKey("scraper_preferred_language")
private val SCREEN_SCRAPER_DEVELOPER_ID_KEY = PreferencesKeys.stringKey("screenscraper_developer_id")
private val SCREEN_SCRAPER_DEVELOPER_PASSWORD_KEY = PreferencesKeys.stringKey("screenscraper_developer_password")
private val SCREEN_SCRAPER_USER_KEY = PreferencesKeys.stringKey("screenscraper_user")
private val SCREEN_SCRAPER_USER_PASSWORD_KEY = PreferencesKeys.stringKey("screenscraper_user_password")
private val THE_GAMES_DB_API_KEY_KEY = PreferencesKeys.stringKey("thegamesdb_api_key")
private val STEAM_GRID_DB_API_KEY_KEY = PreferencesKeys.stringKey("steamgriddb_api_key")
private val DISCORD_INTEGRATION_ENABLED_KEY = PreferencesKeys.booleanKey("discord_integration_enabled")

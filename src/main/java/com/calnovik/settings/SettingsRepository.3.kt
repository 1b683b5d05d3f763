package com.calnovik.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Property delegate backed by the file "launcher_settings"; renaming it starts a fresh empty store
 * and drops every saved setting. The delegate keeps one store per process, so all reads and writes
 * for these keys must go through it.
 */
internal val Context.launcherSettingsDataStore by preferencesDataStore(name = "launcher_settings")

/**
 * The string names are what is stored on disk; changing one orphans the saved value, which then
 * reads back as unset.
 */
internal val DISCORD_AUTO_CONNECT_KEY = booleanPreferencesKey("discord_auto_connect")
internal val DISCORD_RICH_PRESENCE_ENABLED_KEY = booleanPreferencesKey("discord_rich_presence_enabled")
internal val DISCORD_USE_PROFILE_PICTURE_KEY = booleanPreferencesKey("discord_use_profile_picture")
internal val DISCORD_PRESENCE_SHOW_CURRENT_CONSOLE_CATEGORY_KEY =
    booleanPreferencesKey("discord_presence_show_current_console_category")
internal val DISCORD_PRESENCE_SHOW_CURRENT_ROM_APP_KEY =
    booleanPreferencesKey("discord_presence_show_current_rom_app")
internal val DISCORD_PRESENCE_SHOW_BROWSING_IISU_KEY =
    booleanPreferencesKey("discord_presence_show_browsing_iisu")
/**
 * Holds a Discord refresh token as plain text in the same store as the display preferences.
 */
internal val DISCORD_REFRESH_TOKEN_KEY = stringPreferencesKey("discord_refresh_token")

internal val ASSET_STORAGE_LOCATION_KEY = stringPreferencesKey("asset_storage_location")
internal val ASSET_ROOT_MODE_KEY = stringPreferencesKey("asset_root_mode")
internal val ASSET_CUSTOM_ROOT_TREE_URI_KEY = stringPreferencesKey("asset_custom_root_tree_uri")
internal val ASSET_CUSTOM_ROOT_PATH_KEY = stringPreferencesKey("asset_custom_root_path")
internal val ESDE_ROOT_TREE_URI_KEY = stringPreferencesKey("esde_root_tree_uri")
internal val ESDE_ROOT_PATH_KEY = stringPreferencesKey("esde_root_path")
internal val ESDE_USE_PHYSICALMEDIA_AS_ICON_KEY = booleanPreferencesKey("esde_use_physicalmedia_as_icon")

internal val PREFER_RETRO_ACHIEVEMENTS_ICON_KEY = booleanPreferencesKey("prefer_retro_achievements_icon")
internal val PREFER_ZOOMED_ROM_ARTWORK_KEY = booleanPreferencesKey("prefer_zoomed_rom_artwork")

/**
 * Keys ending in "_json" hold one JSON-encoded string per setting instead of a typed value, so a
 * malformed or absent entry has to be handled when it is decoded.
 */
internal val TAB_PREFER_ZOOMED_ARTWORK_KEY = stringPreferencesKey("tab_prefer_zoomed_artwork_json")
internal val TAB_PREFER_NATIVE_ROM_ICON_SIZE_KEY =
    stringPreferencesKey("tab_prefer_native_rom_icon_size_json")
internal val TAB_ROM_ICON_ASPECT_RATIO_KEY = stringPreferencesKey("tab_rom_icon_aspect_ratio_json")
internal val TAB_ROM_ARTWORK_ALIGNMENT_KEY = stringPreferencesKey("tab_rom_artwork_alignment_json")
internal val TAB_ROM_TITLE_SECTION_MODE_KEY =
    stringPreferencesKey("tab_rom_title_section_mode_json")
internal val TAB_TROPHY_ICON_CORNER_KEY = stringPreferencesKey("tab_trophy_icon_corner_json")
internal val TAB_TROPHY_ICON_ALPHA_KEY = stringPreferencesKey("tab_trophy_icon_alpha_json")

/*
 * Gives the sub-pages of the iisu settings dialog fixed string identifiers. The prefixes data_,
 * updates_ and integrations_ sort them into groups, and every value differs from the others.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

/** Page identifiers for the sub-pages of the iisu settings dialog. */
object IisuSettingsPageIds {
    const val PAGE_ESDE = "data_esde"
    const val PAGE_THE_GAMES_DB = "data_thegamesdb"
    const val PAGE_UPDATES_CHECK_IISU = "updates_check_iisu"
    const val PAGE_UPDATES_EMULADORES_JSON = "updates_emuladores_json"
    const val PAGE_UPDATES_EMULATOR_OPTIONS_JSON = "updates_emulator_options_json"
    const val PAGE_UPDATES_SUPPORTED_EMULATORS_JSON = "updates_supported_emulators_json"
    const val PAGE_UPDATES_STARTER_PACK = "updates_starter_pack"
    const val PAGE_SCREEN_SCRAPER = "data_screen_scraper"
    const val PAGE_IGDB = "data_igdb"
    const val PAGE_STEAM_GRID_DB = "data_steamgriddb"
    const val PAGE_PREFERRED_REGION = "data_preferred_region"
    const val PAGE_PREFERRED_LANGUAGE = "data_preferred_language"
    /**
     * The Discord login and presence pages use this id as their prefix, adding a suffix to it.
     */
    const val PAGE_DISCORD = "integrations_discord"
    const val PAGE_DISCORD_LOGIN = "integrations_discord_login"
    const val PAGE_DISCORD_PRESENCE = "integrations_discord_presence"
    const val PAGE_ESDE_LINK_OPTIONS = "data_esde_link_options"
}

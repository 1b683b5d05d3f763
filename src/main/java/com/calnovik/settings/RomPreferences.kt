package com.calnovik.settings

/**
 * Per-ROM choices: launch screen, companion app, emulator command, scraped metadata and how the
 * artwork, title and trophy icon are shown. Null values follow the tab or global setting.
 */
data class RomPreferences(
    val launchPreference: AppLaunchPreference = AppLaunchPreference.Ask,
    val useConsoleLaunchPreference: Boolean = true,
    val linkedAppPackage: String? = null,
    val linkedAppBehavior: LinkedAppBehavior = LinkedAppBehavior.None,
    val commandLabel: String? = null,
    val command: String? = null,
    val igdbMetadata: RomIgdbMetadata? = null,
    val screenScraperMetadata: RomScreenScraperMetadata? = null,
    val theGamesDbMetadata: RomTheGamesDbMetadata? = null,
    val steamGridDbMetadata: RomSteamGridDbMetadata? = null,
    val preferZoomedRomArtwork: Boolean? = null,
    val preferNativeRomIconSize: Boolean? = null,
    val nativeRomIconAspectRatioPresetId: String? = null,
    val artworkAlignment: RomArtworkAlignment? = null,
    val titleSectionMode: RomTitleSectionMode? = null,
    val trophyIconCorner: TrophyIconCorner? = null,
    val trophyIconAlpha: Float? = null,
    val customName: String? = null,
)

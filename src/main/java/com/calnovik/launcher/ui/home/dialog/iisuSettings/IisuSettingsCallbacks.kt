package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.launcher.ui.home.dialog.theme.ThemeMediaTarget
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode

/**
 * Every action the settings dialog and its sub-pages can fire, grouped as the dialog's sections:
 * general, controller, audio, appearance and themes, data and scrapers, integrations, updates and
 * about. Toggles receive the new value, not the old one.
 */
internal data class IisuSettingsCallbacks(
    // General
    val onForceIiSuOnLaunchChange: (Boolean) -> Unit = {},
    val onHomeLayoutModeChange: (HomeLayoutMode) -> Unit = {},
    val onDualDisplayHomeLocationChange: (DualDisplayHomeLocation) -> Unit = IisuSettingsCallbacks4,
    val onShowRomsTitleSectionChange: (Boolean) -> Unit = IisuSettingsCallbacks5,
    val onShowConsolesTitleSectionChange: (Boolean) -> Unit = IisuSettingsCallbacks6,
    val onShowAppsTitleSectionChange: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnHomeChange: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnConsolesChange: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnCategoriesChange: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnRomsChange: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnAppsChange: (Boolean) -> Unit = {},
    // Controller and audio
    val onSwapAbXyChange: (Boolean) -> Unit = {},
    val onUiSoundsEnabledChange: (Boolean) -> Unit = {},
    val onHapticsEnabledChange: (Boolean) -> Unit = {},
    // Appearance
    val onThemeModeChange: (ThemeMode) -> Unit = {},
    val onCustomThemeChange: (String?) -> Unit = {},
    val onDisableThemeVideosChange: (Boolean) -> Unit = {},
    val onGlassOutlineEnabledChange: (Boolean) -> Unit = {},
    val onHomeGlassBlurRadiusDpChange: (Int) -> Unit = {},
    val onTooltipUseTitleImageChange: (Boolean) -> Unit = {},
    val onTooltipUseForOneRowChange: (Boolean) -> Unit = {},
    val onTooltipUseForGridsChange: (Boolean) -> Unit = {},
    val onTooltipUseForRomsAppsChange: (Boolean) -> Unit = {},
    val onTooltipUseForQuickAccessChange: (Boolean) -> Unit = {},
    val onTitleImageForHorizontalCarouselChange: (Boolean) -> Unit = {},
    val onTitleImageForXmbChange: (Boolean) -> Unit = {},
    val onForceSingleScreenViewOnInternalScreenChange: (Boolean) -> Unit = {},
    val onForceOldLayoutChange: (Boolean) -> Unit = {},
    val onShowFocusedTitleInSingleScreenHudChange: (Boolean) -> Unit = {},
    val onTitleImageForFocusedInSingleScreenHudChange: (Boolean) -> Unit = {},
    val onBackgroundSkrimOpacityChange: (Float) -> Unit = {},
    val onPreferRetroAchievementsIconChange: (Boolean) -> Unit = {},
    val onDualDetailShowSystemStatusChange: (Boolean) -> Unit = {},
    val onDualDetailShowConnectedFriendsChange: (Boolean) -> Unit = {},
    val onDualDetailShowAchievementsSummaryChange: (Boolean) -> Unit = {},
    val onDualDetailShowButtonHintChange: (Boolean) -> Unit = {},
    val onDualDetailShowGameplaySlidesChange: (Boolean) -> Unit = {},
    val onDualDetailMakeTitleBiggerChange: (Boolean) -> Unit = {},
    // Themes
    val onRequestImagePicker: (ThemeMediaTarget) -> Unit = IisuSettingsCallbacks39,
    val onCreateTheme: (HomeThemeCreationState) -> Unit = IisuSettingsCallbacks40,
    val onEditTheme: (String, HomeThemeCreationState) -> Unit = IisuSettingsCallbacks41,
    val onDeleteTheme: (String) -> Unit = {},
    val onExportTheme: (String) -> Unit = {},
    val onImportTheme: () -> Unit = {},
    val onRefreshThemes: () -> Unit = {},
    // Data and scrapers
    val onAssetStorageLocationChange: (AssetStorageLocation) -> Unit = IisuSettingsCallbacks42,
    val onScreenScraperCredentialsChange: (String?, String?) -> Unit = { _, _ -> },
    val onIgdbCredentialsChange: (String?, String?) -> Unit = { _, _ -> },
    val onTheGamesDbApiKeyChange: (String?) -> Unit = {},
    val onSteamGridDbApiKeyChange: (String?) -> Unit = {},
    val onIgdbShowMoreMatchesChange: (Boolean) -> Unit = {},
    val onScraperPreferredRegionChange: (String) -> Unit = {},
    val onScraperPreferredLanguageChange: (String) -> Unit = {},
    val onRomScanDepthChange: (Int) -> Unit = {},
    val onRequestEsDeFolderLink: () -> Unit = {},
    val onReloadEsDeFolder: () -> Unit = {},
    val onUnlinkEsDeFolder: () -> Unit = {},
    val onEsDeUsePhysicalMediaAsIconChange: (Boolean) -> Unit = {},
    val onRefreshMetadata: () -> Unit = {},
    // Integrations
    val onDiscordLogin: () -> Unit = {},
    val onDiscordDisconnect: () -> Unit = {},
    val onDiscordRefresh: () -> Unit = {},
    val onDiscordSetPresence: (String, String?) -> Unit = { _, _ -> },
    val onDiscordClearPresence: () -> Unit = {},
    val onOpenDiscordSocialExperience: () -> Unit = {},
    val onDiscordIntegrationEnabledChange: (Boolean) -> Unit = {},
    val onDiscordAutoConnectChange: (Boolean) -> Unit = {},
    val onDiscordRichPresenceEnabledChange: (Boolean) -> Unit = {},
    val onDiscordUseProfilePictureChange: (Boolean) -> Unit = {},
    val onDiscordPresenceShowCurrentConsoleCategoryChange: (Boolean) -> Unit = {},
    val onDiscordPresenceShowCurrentRomAppChange: (Boolean) -> Unit = {},
    val onDiscordPresenceShowBrowsingIiSuChange: (Boolean) -> Unit = {},
    // Updates
    val onCheckForUpdates: () -> Unit = {},
    val onUpdateDownload: () -> Unit = {},
    val onUpdateInstall: () -> Unit = {},
    val onUpdateViewGitHub: () -> Unit = {},
    val onUpdateDismiss: () -> Unit = {},
    val onUpdateClearError: () -> Unit = {},
    val onCheckEmuladoresJsonUpdates: () -> Unit = {},
    val onApplyEmuladoresJsonUpdate: () -> Unit = {},
    val onOpenEmuladoresJsonUpdatePage: () -> Unit = {},
    val onClearEmuladoresJsonUpdateError: () -> Unit = {},
    val onCheckSupportedEmulatorsJsonUpdates: () -> Unit = {},
    val onApplySupportedEmulatorsJsonUpdate: () -> Unit = {},
    val onOpenSupportedEmulatorsJsonUpdatePage: () -> Unit = {},
    val onClearSupportedEmulatorsJsonUpdateError: () -> Unit = {},
    val onCheckEmulatorOptionsJsonUpdates: () -> Unit = {},
    val onApplyEmulatorOptionsJsonUpdate: () -> Unit = {},
    val onOpenEmulatorOptionsJsonUpdatePage: () -> Unit = {},
    val onClearEmulatorOptionsJsonUpdateError: () -> Unit = {},
    val onCheckStarterPackUpdates: () -> Unit = {},
    val onApplyStarterPackUpdate: () -> Unit = {},
    val onOpenStarterPackUpdatePage: () -> Unit = {},
    val onClearStarterPackUpdateError: () -> Unit = {},
    // About
    val onOpenUrl: (String) -> Unit = {},
)

package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsCallbacks
import com.calnovik.launcher.ui.home.dialog.iisuSettings.IisuSettingsSnapshot
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.theme.ThemeOption
import com.calnovik.settings.DualDisplayHomeLocation

/**
 * The settings dialog's view of the home state: the launcher preferences the home screen was
 * handed, with [availableThemes] as the theme list.
 */
internal fun HomeSharedState.toIisuSettingsSnapshot(availableThemes: List<ThemeOption>): IisuSettingsSnapshot =
    IisuSettingsSnapshot(
        forceIiSuOnLaunch = forceIiSuOnLaunch,
        profileNudgeEnabled = initialProfileNudgeEnabled,
        homeLayoutMode = currentHomeLayoutMode,
        dualDisplayHomeLocation = DualDisplayHomeLocation.PrimaryHome,
        hasDualDisplay = dualDisplayState.secondaryDisplay != null,
        showRomsTitleSection = initialShowRomsTitleSection,
        showConsolesTitleSection = initialShowConsolesTitleSection,
        showAppsTitleSection = initialShowAppsTitleSection,
        verticalGridLayoutOnHome = initialVerticalGridLayoutOnHome,
        verticalGridLayoutOnConsoles = initialVerticalGridLayoutOnConsoles,
        verticalGridLayoutOnCategories = initialVerticalGridLayoutOnCategories,
        verticalGridLayoutOnRoms = initialVerticalGridLayoutOnRoms,
        verticalGridLayoutOnApps = initialVerticalGridLayoutOnApps,
        swapAbXy = currentSwapAbXy,
        uiSoundsEnabled = initialUiSoundsEnabled,
        hapticsEnabled = initialHapticsEnabled,
        themeMode = currentThemeMode,
        customThemeName = customThemeName,
        availableThemes = availableThemes,
        disableThemeVideos = disableThemeVideos,
        glassOutlineEnabled = initialGlassOutlineEnabled,
        homeGlassBlurRadiusDp = initialHomeGlassBlurRadiusDp,
        tooltipUseTitleImage = initialTooltipUseTitleImage,
        tooltipUseForOneRow = initialTooltipUseForOneRow,
        tooltipUseForGrids = initialTooltipUseForGrids,
        tooltipUseForRomsApps = initialTooltipUseForRomsApps,
        tooltipUseForQuickAccess = initialTooltipUseForQuickAccess,
        titleImageForHorizontalCarousel = initialTitleImageForHorizontalCarousel,
        titleImageForXmb = initialTitleImageForXmb,
        forceSingleScreenViewOnInternalScreen = initialForceSingleScreenViewOnInternalScreen,
        forceOldLayout = initialForceOldLayout,
        showFocusedTitleInSingleScreenHud = initialShowFocusedTitleInSingleScreenHud,
        titleImageForFocusedInSingleScreenHud = initialTitleImageForFocusedInSingleScreenHud,
        backgroundSkrimOpacity = initialBackgroundSkrimOpacity,
        assetStorageLocation = initialAssetStorageLocation,
        igdbCredentials = igdbState.credentials,
        screenScraperCredentials = screenScraperCredentials,
        theGamesDbCredentials = theGamesDbCredentials,
        steamGridDbCredentials = steamGridDbCredentials,
        discordIntegration = discordIntegration,
        discordUiState = discordUiState,
        scraperPreferredRegion = scraperPreferredRegion,
        scraperPreferredLanguage = scraperPreferredLanguage,
        igdbShowMoreMatches = igdbState.showMoreMatches,
        preferRetroAchievementsIcon = initialPreferRetroAchievementsIcon,
        showDualDetailSystemStatus = initialShowDualDetailSystemStatus,
        showDualDetailConnectedFriends = initialShowDualDetailConnectedFriends,
        showDualDetailAchievementsSummary = initialShowDualDetailAchievementsSummary,
        showDualDetailButtonHint = initialShowDualDetailButtonHint,
        showDualDetailGameplaySlides = initialShowDualDetailGameplaySlides,
        dualDetailMakeTitleBigger = initialDualDetailMakeTitleBigger,
        romScanDepth = initialRomScanDepth,
        updateHasCheckedForUpdates = updateHasCheckedForUpdates,
        updateIsChecking = updateIsChecking,
        updateAvailable = updateAvailable,
        updateDownloadProgress = updateDownloadProgress,
        updateIsDownloading = updateIsDownloading,
        updateError = updateError,
        emuladoresJsonUpdateState = emuladoresJsonUpdateState,
        supportedEmulatorsJsonUpdateState = supportedEmulatorsJsonUpdateState,
        emulatorOptionsJsonUpdateState = emulatorOptionsJsonUpdateState,
        starterPackUpdateState = starterPackUpdateState,
    )

/**
 * The settings dialog's actions, each handed on to the home host's matching callback.
 */
internal fun HomeSharedCallbacks.toIisuSettingsCallbacks(
    onRefreshThemes: () -> Unit,
    onOpenUrl: (String) -> Unit,
): IisuSettingsCallbacks = IisuSettingsCallbacks(
    onShowRomsTitleSectionChange = onShowRomsTitleSectionChanged,
    onShowConsolesTitleSectionChange = onShowConsolesTitleSectionChanged,
    onShowAppsTitleSectionChange = onShowAppsTitleSectionChanged,
    onVerticalGridLayoutOnHomeChange = onVerticalGridLayoutOnHomeChanged,
    onVerticalGridLayoutOnConsolesChange = onVerticalGridLayoutOnConsolesChanged,
    onVerticalGridLayoutOnCategoriesChange = onVerticalGridLayoutOnCategoriesChanged,
    onVerticalGridLayoutOnRomsChange = onVerticalGridLayoutOnRomsChanged,
    onVerticalGridLayoutOnAppsChange = onVerticalGridLayoutOnAppsChanged,
    onSwapAbXyChange = onSwapAbXyChanged,
    onUiSoundsEnabledChange = onSetUiSoundsEnabled,
    onHapticsEnabledChange = onSetHapticsEnabled,
    onCustomThemeChange = onSetCustomTheme,
    onGlassOutlineEnabledChange = onSetGlassOutlineEnabled,
    onHomeGlassBlurRadiusDpChange = onSetHomeGlassBlurRadiusDp,
    onTooltipUseTitleImageChange = onSetTooltipUseTitleImage,
    onTooltipUseForOneRowChange = onSetTooltipUseForOneRow,
    onTooltipUseForGridsChange = onSetTooltipUseForGrids,
    onTooltipUseForRomsAppsChange = onSetTooltipUseForRomsApps,
    onTooltipUseForQuickAccessChange = onSetTooltipUseForQuickAccess,
    onTitleImageForHorizontalCarouselChange = onSetTitleImageForHorizontalCarousel,
    onTitleImageForXmbChange = onSetTitleImageForXmb,
    onForceSingleScreenViewOnInternalScreenChange = onSetForceSingleScreenViewOnInternalScreen,
    onForceOldLayoutChange = onSetForceOldLayout,
    onShowFocusedTitleInSingleScreenHudChange = onSetShowFocusedTitleInSingleScreenHud,
    onTitleImageForFocusedInSingleScreenHudChange = onSetTitleImageForFocusedInSingleScreenHud,
    onBackgroundSkrimOpacityChange = onSetBackgroundSkrimOpacity,
    onPreferRetroAchievementsIconChange = onPreferRetroAchievementsIconChanged,
    onDualDetailShowSystemStatusChange = onSetDualDetailShowSystemStatus,
    onDualDetailShowConnectedFriendsChange = onSetDualDetailShowConnectedFriends,
    onDualDetailShowAchievementsSummaryChange = onSetDualDetailShowAchievementsSummary,
    onDualDetailShowButtonHintChange = onSetDualDetailShowButtonHint,
    onDualDetailShowGameplaySlidesChange = onSetDualDetailShowGameplaySlides,
    onDualDetailMakeTitleBiggerChange = onSetDualDetailMakeTitleBigger,
    onRefreshThemes = onRefreshThemes,
    onAssetStorageLocationChange = onAssetStorageLocationChanged,
    onScreenScraperCredentialsChange = { username, password ->
        onScreenScraperCredentialsChanged(username, password, null, null)
    },
    onRomScanDepthChange = onSetRomScanDepth,
    onRefreshMetadata = onRefreshMetadata,
    onOpenUrl = onOpenUrl,
)

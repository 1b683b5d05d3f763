package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Save
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.discord.DiscordFriend
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.ui.details.DetailAssetRequest
import com.calnovik.launcher.ui.details.DetailAssets
import com.calnovik.launcher.ui.details.DualDisplayDetailState
import com.calnovik.launcher.ui.details.DualDisplayDetailSurface
import com.calnovik.launcher.ui.home.shared.HomeGlassPerformancePresets
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.launcher.ui.home.shared.LocalHomeGlassPerformanceConfig
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.resolveAppAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.RomPreferences
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.ThemeMode
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

private const val RetroDetailHeightFraction = 0.85f
private const val RetroDetailWidthFraction = 0.82f
private const val RetroSummaryHeightFraction = 0.26f
private const val RetroSummaryWidthFraction = 0.41f

private val RetroSummaryReferenceSize = DpSize(350.dp, 128.dp)
private val RetroDetailReferenceSize = DpSize(700.dp, 420.dp)
private val detailImageExtensions = listOf("png", "jpg", "jpeg", "webp", "gif", "json")

@Composable
fun DetailPanel(
    selectionViewModel: GameSelectionViewModel,
    retroAchievementsViewModel: RetroAchievementsViewModel,
    modifier: Modifier = Modifier,
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    dualDisplayHomeLocation: DualDisplayHomeLocation = DualDisplayHomeLocation.PrimaryHome,
    hasDualDisplay: Boolean = false,
    isHomeOnExternalDisplay: Boolean = false,
    forceSingleScreenViewOnInternalScreen: Boolean = true,
    disableThemeVideos: Boolean = false,
    customThemeName: String? = null,
    showRomTitleSection: Boolean = true,
    showConsoleTitleSection: Boolean = false,
    showAppTitleSection: Boolean = true,
    backgroundSkrimOpacity: Float = 0.4f,
    showDualDetailSystemStatus: Boolean = true,
    showDualDetailConnectedFriends: Boolean = true,
    showDualDetailAchievementsSummary: Boolean = true,
    showDualDetailButtonHint: Boolean = true,
    showDualDetailGameplaySlides: Boolean = true,
    dualDetailMakeTitleBigger: Boolean = false,
    tabRomTitleSectionModes: Map<String, RomTitleSectionMode> = emptyMap(),
    romPreferencesById: Map<String, RomPreferences> = emptyMap(),
    discordOnlineFriends: List<DiscordFriend> = emptyList(),
    onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin) -> Unit = {}
) {
    val selectionState by selectionViewModel.selectionState.collectAsState()
    val retroAchievementsState by retroAchievementsViewModel.uiState.collectAsState()
    val homeUiSessionState by HomeUiSessionStore.state.collectAsState()
    val systemStatus by rememberSystemStatus()
    val context = LocalContext.current
    val fallbackTitle = stringResource(R.string.app_name)

    val timeZone = remember { ZoneId.systemDefault() }
    // Refreshes the clock right after each minute boundary.
    val time by produceState(initialValue = ZonedDateTime.now(timeZone), timeZone) {
        while (true) {
            val now = ZonedDateTime.now(timeZone)
            value = now
            // Milliseconds already elapsed in the current minute, from seconds plus nanoseconds.
            // For example, 12 s and 345,000,000 ns give 12,345.
            val millis = (now.second * 1_000L) + (now.nano / 1_000_000L)
            // Sleeps until the next minute boundary, clamped to between 1 and 60 seconds. At
            // 12:00:59.400 the millis part is 59,400, so the wait is 600 ms, which is raised to
            // 1,000 ms and lands at 12:01:00.400. At 12:00:00.000 the wait is the full 60,000 ms.
            delay((60_000L - millis).coerceIn(1_000L, 60_000L))
        }
    }

    val selectedApp = selectionState.selectedApp
    val selectedRom = selectionState.selectedRom
    val selectedCategory = selectionState.selectedCategory
    val retroAchievementsVisible = selectionState.retroAchievementsVisible
    val selectedRetroAchievementsGame = retroAchievementsState.highlightedProgress
    val selectedRetroAchievementsArtwork = retroAchievementsState.highlightedGameArtwork
    // True when the active Roms or Apps section is in Xmb layout.
    val xmbShellHeroVisible =
        (homeUiSessionState.activeSection == HomePrimarySection.Roms &&
            homeUiSessionState.romCategoryLayoutMode == RomCategoryLayoutMode.Xmb) ||
            (homeUiSessionState.activeSection == HomePrimarySection.Apps &&
                homeUiSessionState.appCategoryLayoutMode == RomCategoryLayoutMode.Xmb)
    val homeShellVisible =
        homeUiSessionState.activeSection == HomePrimarySection.Home ||
            homeUiSessionState.activeSection == HomePrimarySection.Roms ||
            homeUiSessionState.activeSection == HomePrimarySection.Apps
    // Single-screen home applies only on a dual-display device whose home runs on the internal
    // screen and has the force option on.
    val singleScreenHome = hasDualDisplay && !isHomeOnExternalDisplay && forceSingleScreenViewOnInternalScreen
    val hideHeroForHomeShell = singleScreenHome && homeShellVisible
    // The internal screen already shows the shell, so the detail overlays are hidden there.
    val hideDetailOverlays = hasDualDisplay && !isHomeOnExternalDisplay &&
        (xmbShellHeroVisible || (singleScreenHome && homeShellVisible))

    val romSubtitle = if (selectedRom != null) {
        // Blank strings are turned into null so the fallbacks below treat them as missing.
        val emulatorName = selectedRom.emulatorName?.takeIf { it.isNotBlank() }
        // A blank or missing commandLabel falls back to the raw command.
        val commandLabel = selectedRom.commandLabel?.takeIf { it.isNotBlank() }
            ?: selectedRom.command?.takeIf { it.isNotBlank() }
        // Precedence is the per-ROM preference, then the tab's mode, then emulator plus core. A
        // per-ROM setting therefore overrides its tab.
        val titleSectionMode = romPreferencesById[selectedRom.id]?.titleSectionMode
            ?: tabRomTitleSectionModes[selectedRom.tabId]
            ?: RomTitleSectionMode.RomEmulatorAndCore
        when (titleSectionMode) {
            RomTitleSectionMode.RomOnly -> null
            RomTitleSectionMode.RomAndEmulator -> emulatorName ?: commandLabel
            // The combined form "Emulator: command" is used only when both parts are non-blank.
            // Otherwise whichever one exists is used, or null.
            RomTitleSectionMode.RomEmulatorAndCore ->
                if (emulatorName != null && commandLabel != null) {
                    "$emulatorName: $commandLabel"
                } else {
                    emulatorName ?: commandLabel
                }
        }
    } else {
        null
    }

    // Branches are checked in priority order: the highlighted achievements game, then the selected
    // ROM, then the category, then the app, then the app-name fallback. A ROM selection hides a
    // category or app selection made at the same time.
    val baseDetailState =
        if (retroAchievementsVisible && selectedRetroAchievementsGame != null) {
            val progress = selectedRetroAchievementsGame
            // Completion is stored as a fraction, so 0.375 becomes 37.5. It is clamped to 0–100 so
            // that out-of-range data cannot print, for example, 120%.
            val completion = (progress.completionPercent * 100f).coerceIn(0f, 100f)
            val progressLabel = stringResource(
                R.string.home_retroachievements_progress_entry_count,
                progress.earnedHardcoreAchievements,
                progress.totalAchievements,
                completion
            )
            // The console name is dropped when blank, so the subtitle is either "Console •
            // progress" or just the progress label.
            val subtitle = listOfNotNull(
                progress.consoleName.takeIf { consoleName -> consoleName.isNotBlank() },
                progressLabel
            ).joinToString(" • ")
            val hasArtwork = selectedRetroAchievementsArtwork != null
            // Hero slides come only from downloaded artwork, with the secondary hero first.
            // Without artwork the list is empty, while the portrait and title images fall back to
            // the game's imageUrl.
            val heroSlides = if (hasArtwork) {
                buildList {
                    selectedRetroAchievementsArtwork?.secondaryHeroImagePath?.let { add(it) }
                    selectedRetroAchievementsArtwork?.heroImagePath?.let { add(it) }
                }
            } else {
                emptyList()
            }
            val gameplaySlides =
                selectedRetroAchievementsArtwork?.slideImagePath?.let { listOf(it) } ?: emptyList()

            DualDisplayDetailState(
                id = progress.gameId.toString(),
                title = progress.title,
                portraitImagePath = selectedRetroAchievementsArtwork?.titleImagePath
                    ?: progress.imageUrl,
                slideImagePath = selectedRetroAchievementsArtwork?.slideImagePath
                    ?: progress.imageUrl,
                logoImagePath = null,
                time = time,
                status = systemStatus,
                icon = Icons.Outlined.GridView,
                subtitle = subtitle.takeIf { value -> value.isNotBlank() },
                slides = heroSlides,
                titleImagePath = selectedRetroAchievementsArtwork?.titleImagePath
                    ?: progress.imageUrl,
                mediaImagePaths = gameplaySlides,
                usePortraitLayout = true,
                showSystemStatus = showDualDetailSystemStatus,
                showConnectedFriends = showDualDetailConnectedFriends,
                showAchievementsSummary = showDualDetailAchievementsSummary,
                showButtonHint = showDualDetailButtonHint,
                showMediaCard = showDualDetailGameplaySlides,
                showTitleSection = false
            )
        } else if (selectedRom != null) {
            val isFolder = selectedRom.romUri.scheme == "iisufolder"
            // ROM entries with the "iisutab" scheme stand for a whole tab. They are shown like a
            // console category with platform assets, not with per-ROM asset folders.
            if (selectedRom.romUri.scheme == "iisutab") {
                // A blank display name falls back to the tab id, so the platform asset lookup
                // always gets a name to match.
                val resolvedName = selectedRom.displayName.ifBlank { selectedRom.tabId }

                val platformAssets = rememberPlatformAssets(
                    resolvedName,
                    selectedRom.platformId ?: selectedRom.tabId,
                    true
                )

                val heroBackgroundPaths = remember(platformAssets.heroBackgroundFiles) {
                    platformAssets.heroBackgroundFiles.map { Uri.fromFile(it).toString() }
                }

                val placeholderUri = remember(context) {
                    "android.resource://${context.packageName}/${R.drawable.no_console_hero}"
                }

                DualDisplayDetailState(
                    id = selectedRom.id,
                    title = resolvedName,
                    portraitImagePath = null,
                    slideImagePath = null,
                    logoImagePath = null,
                    time = time,
                    status = systemStatus,
                    icon = Icons.Outlined.GridView,
                    subtitle = null,
                    slides = heroBackgroundPaths,
                    titleImagePath =
                        platformAssets.titleFile?.let { Uri.fromFile(it) }?.toString() ?: placeholderUri,
                    usePortraitLayout = true,
                    showSystemStatus = showDualDetailSystemStatus,
                    showConnectedFriends = showDualDetailConnectedFriends,
                    showAchievementsSummary = showDualDetailAchievementsSummary,
                    showButtonHint = showDualDetailButtonHint,
                    showMediaCard = false,
                    showTitleSection = showConsoleTitleSection,
                    isCategoryDetail = true
                )

            } else {
                val customNameFromPrefs =
                    romPreferencesById[selectedRom.id]?.customName?.takeIf { it.isNotBlank() }

                // Keyed on the fields that decide the asset paths, so the directories are resolved
                // again only when those fields change, not every time the clock ticks.
                val romAssetDirectories = remember(
                    selectedRom.id,
                    selectedRom.tabId,
                    selectedRom.assetRelativePath,
                    selectedRom.assetBaseName
                ) {
                    resolveRomAssetDirectories(context, selectedRom)
                }
                val request = DetailAssetRequest(
                    "rom-${selectedRom.id}",
                    romAssetDirectories.newDirs,
                    false,
                    selectedRom.tabId,
                    selectedRom.id
                )
                val assetReloadEpoch by AssetReloadSignal.epoch.collectAsState()
                val folderPlaceholderUri = remember(context) {
                    "android.resource://${context.packageName}/${R.drawable.no_folder_hero}"
                }
                val romPlaceholderUri = remember(context) {
                    "android.resource://${context.packageName}/${R.drawable.no_rom_hero}"
                }
                // A placeholder is only needed when no title image exists in the asset folders.
                val titleImagePath = remember(
                    isFolder,
                    romAssetDirectories,
                    assetReloadEpoch,
                    folderPlaceholderUri,
                    romPlaceholderUri
                ) {
                    when {
                        // The file search sits inside remember, keyed on the reload epoch. A new
                        // epoch from AssetReloadSignal forces a rescan, and when a title file
                        // exists the path is left null so the asset request supplies the image.
                        findFirstImageFileByBaseName(romAssetDirectories.newDirs, "title") != null -> null
                        isFolder -> folderPlaceholderUri
                        else -> romPlaceholderUri
                    }
                }

                DualDisplayDetailState(
                    id = selectedRom.id,
                    title = customNameFromPrefs ?: selectedRom.displayName,
                    request = request,
                    portraitImagePath = null,
                    slideImagePath = null,
                    logoImagePath = null,
                    time = time,
                    status = systemStatus,
                    icon = if (isFolder) null else Icons.Outlined.Save,
                    subtitle = if (isFolder) null else romSubtitle,
                    titleImagePath = titleImagePath,
                    usePortraitLayout = false,
                    showSystemStatus = showDualDetailSystemStatus,
                    showConnectedFriends = showDualDetailConnectedFriends,
                    showAchievementsSummary = showDualDetailAchievementsSummary,
                    showButtonHint = showDualDetailButtonHint,
                    showMediaCard = showDualDetailGameplaySlides,
                    showTitleSection = showRomTitleSection,
                    makeTitleBigger = dualDetailMakeTitleBigger
                )
            }
        } else if (selectedCategory != null) {
            // Add-action tiles always show the add hint and never the count or emulator text.
            val subtitle = if (selectedCategory.isAddAction) {
                stringResource(R.string.home_rom_category_add_hint)
            } else {
                val gamesCount = pluralStringResource(
                    R.plurals.home_rom_category_games_count,
                    selectedCategory.romCount,
                    selectedCategory.romCount
                )
                val emulatorName = selectedCategory.emulatorName?.takeIf { it.isNotBlank() }
                when {
                    // The count is shown only when it is above zero. A category with no ROMs and
                    // no emulator gets the "no games" string, and one with no ROMs but an emulator
                    // shows just the emulator name.
                    emulatorName != null && selectedCategory.romCount > 0 -> "$gamesCount • $emulatorName"
                    emulatorName != null -> emulatorName
                    selectedCategory.romCount > 0 -> gamesCount
                    else -> stringResource(R.string.home_rom_category_no_games)
                }
            }

            val isAppCategory = selectedCategory.isAppCategory
            val platformAssets = rememberPlatformAssets(
                selectedCategory.label,
                selectedCategory.platformId,
                true
            )
            // Both branches currently build the same assets, so app and console categories differ
            // only in the portrait, layout and title flags below.
            val detailAssets = if (isAppCategory) {
                DetailAssets(platformAssets.heroBackgroundFiles, platformAssets.titleFile, emptyList(), null)
            } else {
                DetailAssets(platformAssets.heroBackgroundFiles, platformAssets.titleFile, emptyList(), null)
            }
            val heroPortraitPath = detailAssets.heroPortrait?.let { Uri.fromFile(it) }?.toString()
            val heroBackgroundPaths = remember(detailAssets) {
                detailAssets.heroBackgrounds.map { Uri.fromFile(it).toString() }
            }
            val placeholderUri = remember(context) {
                "android.resource://${context.packageName}/${R.drawable.no_console_hero}"
            }
            // Only console categories that are not add actions get the placeholder title. App
            // categories and add tiles get null when no title file exists.
            val titleImagePath = detailAssets.titleImage?.let { Uri.fromFile(it) }?.toString()
                ?: if (!selectedCategory.isAddAction && !isAppCategory) placeholderUri else null

            DualDisplayDetailState(
                id = selectedCategory.id,
                title = selectedCategory.label,
                portraitImagePath = if (isAppCategory) heroPortraitPath else null,
                slideImagePath = null,
                logoImagePath = null,
                time = time,
                status = systemStatus,
                icon = if (selectedCategory.isAddAction) Icons.Outlined.Add else Icons.Outlined.GridView,
                subtitle = subtitle,
                slides = heroBackgroundPaths,
                titleImagePath = titleImagePath,
                usePortraitLayout = isAppCategory,
                showSystemStatus = showDualDetailSystemStatus,
                showConnectedFriends = showDualDetailConnectedFriends,
                showAchievementsSummary = showDualDetailAchievementsSummary,
                showButtonHint = showDualDetailButtonHint,
                showMediaCard = false,
                showTitleSection = if (isAppCategory) showAppTitleSection else showConsoleTitleSection,
                isCategoryDetail = true
            )
        } else if (selectedApp != null) {
            // Resolved on every recomposition, with no remember, unlike the ROM directories.
            val appDirectories = resolveAppAssetDirectories(context, selectedApp.packageName)

            DualDisplayDetailState(
                id = selectedApp.packageName,
                title = selectedApp.label,
                request = DetailAssetRequest(
                    "app-${selectedApp.packageName}",
                    appDirectories.newDirs
                ),
                portraitImagePath = null,
                slideImagePath = null,
                logoImagePath = null,
                time = time,
                status = systemStatus,
                subtitle = null,
                showSystemStatus = showDualDetailSystemStatus,
                showConnectedFriends = showDualDetailConnectedFriends,
                showAchievementsSummary = showDualDetailAchievementsSummary,
                showButtonHint = showDualDetailButtonHint,
                showMediaCard = showDualDetailGameplaySlides,
                showTitleSection = showAppTitleSection,
                makeTitleBigger = dualDetailMakeTitleBigger
            )
        } else {
            DualDisplayDetailState(
                id = context.packageName,
                title = fallbackTitle,
                portraitImagePath = null,
                slideImagePath = null,
                logoImagePath = null,
                time = time,
                status = systemStatus,
                subtitle = null,
                showSystemStatus = showDualDetailSystemStatus,
                showConnectedFriends = showDualDetailConnectedFriends,
                showAchievementsSummary = showDualDetailAchievementsSummary,
                showButtonHint = showDualDetailButtonHint,
                showMediaCard = showDualDetailGameplaySlides,
                makeTitleBigger = dualDetailMakeTitleBigger
            )
        }

    // Every overlay flag is ANDed with the hide rule after the branch is chosen, so no branch can
    // bring an overlay back while the shell owns the internal screen. Hero backgrounds are ORed
    // in, so a state that already hides them stays hidden.
    val detailState = baseDetailState.copy(
        activeRomState = retroAchievementsState.activeRomState,
        showSystemStatus = baseDetailState.showSystemStatus && !hideDetailOverlays,
        showConnectedFriends = baseDetailState.showConnectedFriends && !hideDetailOverlays,
        showAchievementsSummary = baseDetailState.showAchievementsSummary && !hideDetailOverlays,
        showButtonHint = baseDetailState.showButtonHint && !hideDetailOverlays,
        showMediaCard = baseDetailState.showMediaCard && !hideDetailOverlays,
        hideHeroBackgrounds = baseDetailState.hideHeroBackgrounds || hideHeroForHomeShell
    )

    // Any loaded data, pending load, source or error counts as details. This lets the dialog open
    // during loading and show errors, not only finished results.
    val hasRetroGameDetails = retroAchievementsState.activeGameDetails != null ||
        retroAchievementsState.gameDetailsSource != null ||
        retroAchievementsState.highlightedAchievement != null ||
        retroAchievementsState.isLoadingGameDetails ||
        retroAchievementsState.gameDetailsErrorMessage != null
    // The dialog flag alone is not enough: with nothing to show, the summary overlay or no overlay
    // is used instead.
    val showRetroGameDetails = retroAchievementsState.isGameDetailsDialogVisible && hasRetroGameDetails

    // Blur is turned off behind the game details dialog.
    val glassConfig = remember(showRetroGameDetails) {
        if (showRetroGameDetails) {
            HomeGlassPerformancePresets.blurDisabled
        } else {
            HomeGlassPerformancePresets.default
        }
    }

    // Both locations share the same layout, so there is no per-location difference in this panel.
    when (dualDisplayHomeLocation) {
        DualDisplayHomeLocation.PrimaryHome,
        DualDisplayHomeLocation.ThorExternal -> {
            val detailContentHazeState = remember { HazeState() }
            val detailOverlayHazeState = remember { HazeState() }

            Box(
                modifier = modifier
                    .fillMaxSize()
                    .focusProperties { canFocus = false }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .haze(detailOverlayHazeState)
                ) {
                    CompositionLocalProvider(LocalHomeGlassPerformanceConfig provides glassConfig) {
                        DualDisplayDetailSurface(
                            detailState,
                            retroAchievementsViewModel::refresh,
                            retroAchievementsState,
                            detailContentHazeState,
                            Modifier.fillMaxSize(),
                            themeMode,
                            disableThemeVideos,
                            customThemeName,
                            backgroundSkrimOpacity,
                            true,
                            discordOnlineFriends,
                            onConnectedFriendsPillOriginChanged
                        )
                    }
                }

                // The details dialog takes priority over the summary overlay, and only one of them
                // is composed at a time.
                if (showRetroGameDetails) {
                    CompositionLocalProvider(
                        LocalHomeGlassPerformanceConfig provides HomeGlassPerformancePresets.nestedOverlay
                    ) {
                        RetroAchievementDetailOverlay(
                            retroAchievementsState,
                            detailOverlayHazeState
                        )
                    }
                } else if (retroAchievementsVisible) {
                    CompositionLocalProvider(
                        LocalHomeGlassPerformanceConfig provides HomeGlassPerformancePresets.overlay
                    ) {
                        RetroAchievementsSummaryOverlay(
                            retroAchievementsState,
                            selectedRetroAchievementsGame,
                            detailOverlayHazeState
                        )
                    }
                }
            }
        }
    }
}

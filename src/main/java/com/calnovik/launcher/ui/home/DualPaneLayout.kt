/*
 * Builds the home screen's detail pane and the RetroAchievements panels drawn over it. DetailPanel
 * gathers the selection, achievement and home-session state, a minute clock and the system status,
 * and turns the first matching selection into a DualDisplayDetailState. It then switches off the
 * overlay flags while the internal screen of a dual-display setup shows the home shell, and
 * renders DualDisplayDetailSurface. Above that surface it draws either the achievement detail
 * dialog or the summary panel, and both blur the surface through a shared HazeState.
 * rememberSystemStatus reads the Wi-Fi, Bluetooth and battery values once and then keeps them
 * current from broadcast receivers until it leaves composition. The overlays size themselves from
 * their constraints against fixed reference sizes, and they scale spacing and fonts through
 * TextStyle.scaled.
 */
package com.calnovik.launcher.ui.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.calnovik.R
import com.calnovik.discord.DiscordFriend
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.ui.common.GeneralDrawerBackground
import com.calnovik.launcher.ui.common.GeneralDrawerBackgroundMediumBig
import com.calnovik.launcher.ui.details.DetailAssetRequest
import com.calnovik.launcher.ui.details.DetailAssets
import com.calnovik.launcher.ui.details.DualDisplayDetailState
import com.calnovik.launcher.ui.details.DualDisplayDetailStatus
import com.calnovik.launcher.ui.details.DualDisplayDetailSurface
import com.calnovik.launcher.ui.home.shared.HomeGlassPerformancePresets
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.launcher.ui.home.shared.LocalHomeGlassPerformanceConfig
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.resolveAppAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsGameDetails
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.retroachievements.previewRetroAchievementsSummaryUiState
import com.calnovik.retroachievements.previewRetroAchievementsUiState
import com.calnovik.retroachievements.rememberRetroAchievementBadgePainter
import com.calnovik.retroachievements.rememberRetroAchievementUserAvatarPainter
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.RomPreferences
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.ThemeMode
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * These four values set the share of the available width and height that the detail overlay and
 * the summary panel take before any clamping or scaling.
 */
private const val RetroDetailHeightFraction = 0.85f
private const val RetroDetailWidthFraction = 0.82f
private const val RetroSummaryHeightFraction = 0.26f
private const val RetroSummaryWidthFraction = 0.41f

/**
 * These are the layout sizes the two overlays are designed at. Every scale ratio below divides a
 * target size by one of these sizes, so changing them resizes all the derived spacing.
 */
private val RetroSummaryReferenceSize = DpSize(350.dp, 128.dp)
private val RetroDetailReferenceSize = DpSize(700.dp, 420.dp)
/**
 * The order matters: extensions are tried in sequence within each directory, so a title.png wins
 * over a title.jpg in the same folder.
 */
private val detailImageExtensions = listOf("png", "jpg", "jpeg", "webp", "gif", "json")

/**
 * This composable recomposes whenever the selection, achievement or session flows emit, or the
 * clock ticks. It builds one detail state for DualDisplayDetailSurface, and the branch precedence
 * is: a highlighted achievement game while achievements are visible, then a ROM, then a category,
 * then an app, and finally the launcher itself. A selected ROM therefore wins over a selected
 * category when both are set.
 */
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
    // This holds the live Wi-Fi, Bluetooth and battery state, and it feeds the status field of
    // every branch below.
    val systemStatus by rememberSystemStatus()
    val context = LocalContext.current
    val fallbackTitle = stringResource(R.string.app_name)

    // The zone is remembered without keys, so the clock keeps the zone that was read at first
    // composition.
    val timeZone = remember { ZoneId.systemDefault() }
    // Refreshes the clock right after each minute boundary.
    val time by produceState(initialValue = ZonedDateTime.now(timeZone), timeZone) {
        while (true) {
            val now = ZonedDateTime.now(timeZone)
            value = now
            // This is the number of milliseconds already past in the current minute. At
            // 12:00:42.300 it is 42,300, so the delay is 17,700 ms and the next tick lands on
            // 12:01:00. At 12:00:59.500 the raw delay of 500 ms is raised to the 1,000 ms floor.
            val millis = (now.second * 1_000L) + (now.nano / 1_000_000L)
            delay((60_000L - millis).coerceIn(1_000L, 60_000L))
        }
    }

    val selectedApp = selectionState.selectedApp
    val selectedRom = selectionState.selectedRom
    val selectedCategory = selectionState.selectedCategory
    val retroAchievementsVisible = selectionState.retroAchievementsVisible
    val selectedRetroAchievementsGame = retroAchievementsState.highlightedProgress
    val selectedRetroAchievementsArtwork = retroAchievementsState.highlightedGameArtwork
    // This is true when the Roms or Apps section is active and that section's category layout mode
    // is Xmb. It feeds the overlay hiding below.
    val xmbShellHeroVisible =
        (homeUiSessionState.activeSection == HomePrimarySection.Roms &&
            homeUiSessionState.romCategoryLayoutMode == RomCategoryLayoutMode.Xmb) ||
            (homeUiSessionState.activeSection == HomePrimarySection.Apps &&
                homeUiSessionState.appCategoryLayoutMode == RomCategoryLayoutMode.Xmb)
    val homeShellVisible =
        homeUiSessionState.activeSection == HomePrimarySection.Home ||
            homeUiSessionState.activeSection == HomePrimarySection.Roms ||
            homeUiSessionState.activeSection == HomePrimarySection.Apps
    // Single-screen home applies only when both displays exist, home is on the internal screen,
    // and the single-screen view is forced there.
    val singleScreenHome = hasDualDisplay && !isHomeOnExternalDisplay && forceSingleScreenViewOnInternalScreen
    val hideHeroForHomeShell = singleScreenHome && homeShellVisible
    // The internal screen already shows the shell, so the detail overlays are hidden there.
    val hideDetailOverlays = hasDualDisplay && !isHomeOnExternalDisplay &&
        (xmbShellHeroVisible || (singleScreenHome && homeShellVisible))

    // A blank emulator name or command label counts as missing, and the label falls back to the
    // raw command. The mode comes from the per-ROM preference first, then the tab's mode, then
    // RomEmulatorAndCore. Example: emulator X with command label Y gives "X: Y" in
    // RomEmulatorAndCore and just "X" in RomAndEmulator.
    val romSubtitle = if (selectedRom != null) {
        val emulatorName = selectedRom.emulatorName?.takeIf { it.isNotBlank() }
        val commandLabel = selectedRom.commandLabel?.takeIf { it.isNotBlank() }
            ?: selectedRom.command?.takeIf { it.isNotBlank() }
        val titleSectionMode = romPreferencesById[selectedRom.id]?.titleSectionMode
            ?: tabRomTitleSectionModes[selectedRom.tabId]
            ?: RomTitleSectionMode.RomEmulatorAndCore
        when (titleSectionMode) {
            RomTitleSectionMode.RomOnly -> null
            RomTitleSectionMode.RomAndEmulator -> emulatorName ?: commandLabel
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

    // This is the first branch whose condition holds, as listed above. Each branch sets the
    // overlay flags from the parameters, and the copy further down can only turn them off.
    val baseDetailState =
        if (retroAchievementsVisible && selectedRetroAchievementsGame != null) {
            val progress = selectedRetroAchievementsGame
            // Completion is treated as a fraction, so 0.375 becomes 37.5 and any value outside the
            // fraction range is clamped to 0–100.
            val completion = (progress.completionPercent * 100f).coerceIn(0f, 100f)
            val progressLabel = stringResource(
                R.string.home_retroachievements_progress_entry_count,
                progress.earnedHardcoreAchievements,
                progress.totalAchievements,
                completion
            )
            // A blank console name is dropped, which leaves the progress label on its own with no
            // bullet separator.
            val subtitle = listOfNotNull(
                progress.consoleName.takeIf { consoleName -> consoleName.isNotBlank() },
                progressLabel
            ).joinToString(" • ")
            val hasArtwork = selectedRetroAchievementsArtwork != null
            // The secondary hero image comes first and then the main hero. Missing paths are
            // skipped, so this list can hold zero, one or two entries.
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

            // The portrait, slide and title images fall back to the game's image URL whenever the
            // artwork lacks its own path.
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
            // The URI scheme distinguishes three kinds of ROM entry: "iisutab" entries are
            // platform tabs shown like categories, "iisufolder" entries are folders, and
            // everything else is a game.
            val isFolder = selectedRom.romUri.scheme == "iisufolder"
            if (selectedRom.romUri.scheme == "iisutab") {
                // A tab with a blank display name is titled by its tab id, and that same name is
                // used to look up the platform assets.
                val resolvedName = selectedRom.displayName.ifBlank { selectedRom.tabId }

                val platformAssets = rememberPlatformAssets(
                    resolvedName,
                    selectedRom.platformId ?: selectedRom.tabId,
                    true
                )

                // The mapping is keyed on the file list, so the URI strings are rebuilt only when
                // rememberPlatformAssets returns a different list.
                val heroBackgroundPaths = remember(platformAssets.heroBackgroundFiles) {
                    platformAssets.heroBackgroundFiles.map { Uri.fromFile(it).toString() }
                }

                // This builds an android.resource URI from the package name and the drawable id,
                // so it can travel in the same string fields as the file URIs.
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
                // A custom name that is set but blank is ignored, and the ROM's display name is
                // used instead.
                val customNameFromPrefs =
                    romPreferencesById[selectedRom.id]?.customName?.takeIf { it.isNotBlank() }

                // Directories are re-resolved only when the id, tab, asset path or base name
                // changes. A ROM that differs in any other field reuses the cached result.
                val romAssetDirectories = remember(
                    selectedRom.id,
                    selectedRom.tabId,
                    selectedRom.assetRelativePath,
                    selectedRom.assetBaseName
                ) {
                    resolveRomAssetDirectories(context, selectedRom)
                }
                // The request is keyed by "rom-" plus the ROM id and points at the newly resolved
                // asset directories.
                val request = DetailAssetRequest(
                    "rom-${selectedRom.id}",
                    romAssetDirectories.newDirs,
                    false,
                    selectedRom.tabId,
                    selectedRom.id
                )
                // Collecting the reload epoch here makes the title-file lookup below run again
                // whenever the epoch changes, because it is one of that remember's keys.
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
                    // The lookup scans the directories in order. Finding any title image yields
                    // null, and otherwise the folder or ROM placeholder is chosen. Example: a
                    // title.webp in the second directory gives null.
                    when {
                        findFirstImageFileByBaseName(romAssetDirectories.newDirs, "title") != null -> null
                        isFolder -> folderPlaceholderUri
                        else -> romPlaceholderUri
                    }
                }

                // Folders get no icon and no subtitle, while games show the Save icon and the
                // emulator subtitle built above.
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
            // An add action shows the add hint. Otherwise, with 12 ROMs and emulator X the
            // subtitle is "<12-games text> • X", with 0 ROMs it is just "X", and with neither it
            // is the no-games text.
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
                    emulatorName != null && selectedCategory.romCount > 0 -> "$gamesCount • $emulatorName"
                    emulatorName != null -> emulatorName
                    selectedCategory.romCount > 0 -> gamesCount
                    else -> stringResource(R.string.home_rom_category_no_games)
                }
            }

            val isAppCategory = selectedCategory.isAppCategory
            // Platform assets are looked up by the category label and platform id, which is the
            // same call the tab branch uses.
            val platformAssets = rememberPlatformAssets(
                selectedCategory.label,
                selectedCategory.platformId,
                true
            )
            val detailAssets = if (isAppCategory) {
                DetailAssets(platformAssets.heroBackgroundFiles, platformAssets.titleFile, emptyList(), null)
            } else {
                DetailAssets(platformAssets.heroBackgroundFiles, platformAssets.titleFile, emptyList(), null)
            }
            // The portrait URI is passed on only for app categories, and other categories send
            // null.
            val heroPortraitPath = detailAssets.heroPortrait?.let { Uri.fromFile(it) }?.toString()
            val heroBackgroundPaths = remember(detailAssets) {
                detailAssets.heroBackgrounds.map { Uri.fromFile(it).toString() }
            }
            val placeholderUri = remember(context) {
                "android.resource://${context.packageName}/${R.drawable.no_console_hero}"
            }
            // Only plain platform categories fall back to the console placeholder. Add actions and
            // app categories get null when they have no title file.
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
            // The request is keyed by "app-" plus the package name and uses the app's resolved
            // asset directories.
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
            // With nothing selected, the pane shows the app name and uses the package name as its
            // id.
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

    // This copy applies the dual-display masking to every overlay flag and takes the active ROM
    // state from the achievement state. Because it ANDs against the base flags, it can hide an
    // overlay but never show one the branch turned off. Hero backgrounds stay hidden if the branch
    // already hid them.
    val detailState = baseDetailState.copy(
        activeRomState = retroAchievementsState.activeRomState,
        showSystemStatus = baseDetailState.showSystemStatus && !hideDetailOverlays,
        showConnectedFriends = baseDetailState.showConnectedFriends && !hideDetailOverlays,
        showAchievementsSummary = baseDetailState.showAchievementsSummary && !hideDetailOverlays,
        showButtonHint = baseDetailState.showButtonHint && !hideDetailOverlays,
        showMediaCard = baseDetailState.showMediaCard && !hideDetailOverlays,
        hideHeroBackgrounds = baseDetailState.hideHeroBackgrounds || hideHeroForHomeShell
    )

    // The visible flag alone is not enough: the dialog shows only when at least one of details, a
    // details source, a highlighted achievement, a loading state or an error is present.
    val hasRetroGameDetails = retroAchievementsState.activeGameDetails != null ||
        retroAchievementsState.gameDetailsSource != null ||
        retroAchievementsState.highlightedAchievement != null ||
        retroAchievementsState.isLoadingGameDetails ||
        retroAchievementsState.gameDetailsErrorMessage != null
    val showRetroGameDetails = retroAchievementsState.isGameDetailsDialogVisible && hasRetroGameDetails

    // Blur is turned off behind the game details dialog.
    val glassConfig = remember(showRetroGameDetails) {
        if (showRetroGameDetails) {
            HomeGlassPerformancePresets.BlurDisabled
        } else {
            HomeGlassPerformancePresets.Default
        }
    }

    // Only these two locations are handled here. For any other value this panel emits no UI.
    when (dualDisplayHomeLocation) {
        DualDisplayHomeLocation.PrimaryHome,
        DualDisplayHomeLocation.ThorExternal -> {
            // Both states are remembered without keys, so they survive recomposition. The content
            // state is handed to the surface, and the overlay state marks the surface as the blur
            // source for the achievement panels.
            val detailContentHazeState = remember { HazeState() }
            val detailOverlayHazeState = remember { HazeState() }

            // Focus is disabled on the whole pane, so focus traversal skips it and its panels.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .focusProperties { canFocus = false }
            ) {
                // Everything drawn inside this box is recorded as the haze source that the overlay
                // panels blur.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .haze(detailOverlayHazeState)
                ) {
                    // The surface receives the blur-off preset while the game details dialog is
                    // showing and the default preset otherwise.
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

                // The dialog and the summary never show together. The dialog takes precedence, and
                // each one gets its own glass preset.
                if (showRetroGameDetails) {
                    CompositionLocalProvider(
                        LocalHomeGlassPerformanceConfig provides HomeGlassPerformancePresets.NestedOverlay
                    ) {
                        RetroAchievementDetailOverlay(
                            retroAchievementsState,
                            detailOverlayHazeState
                        )
                    }
                } else if (retroAchievementsVisible) {
                    CompositionLocalProvider(
                        LocalHomeGlassPerformanceConfig provides HomeGlassPerformancePresets.Overlay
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


/**
 * This panel is anchored bottom-start with 8dp padding. It targets 41% of the width and 26% of the
 * height, or those shares of the reference size when the constraints are unbounded or zero.
 */
@Composable
fun BoxScope.RetroAchievementsSummaryOverlay(
    state: RetroAchievementsUiState,
    highlightedProgress: RetroAchievementsGameProgress?,
    hazeState: HazeState,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
            .align(Alignment.BottomStart)
            .padding(8.dp)
    ) {
        val targetWidth = if (!maxWidth.value.isFinite() || maxWidth <= 0.dp) {
            RetroSummaryReferenceSize.width * RetroSummaryWidthFraction
        } else {
            maxWidth * RetroSummaryWidthFraction
        }
        val targetHeight = if (!maxHeight.value.isFinite() || maxHeight <= 0.dp) {
            RetroSummaryReferenceSize.height * RetroSummaryHeightFraction
        } else {
            maxHeight * RetroSummaryHeightFraction
        }
        // The panel is laid out at a virtual size and then shrunk. Example: a 800×400 box gives a
        // 328×104 target, ratios 0.937 and 0.8125, and a scale of 0.8125. The width expansion is
        // 1.153, so the virtual size is 403.7×128, which draws at exactly 328×104, with the extra
        // room going to the width.
        val scalingData = remember(targetWidth, targetHeight) {
            val widthRatio = if (RetroSummaryReferenceSize.width > 0.dp && targetWidth > 0.dp) {
                (targetWidth / RetroSummaryReferenceSize.width).coerceAtLeast(0.01f)
            } else {
                1f
            }
            val heightRatio = if (RetroSummaryReferenceSize.height > 0.dp && targetHeight > 0.dp) {
                (targetHeight / RetroSummaryReferenceSize.height).coerceAtLeast(0.01f)
            } else {
                1f
            }

            val componentScale = min(widthRatio, heightRatio).coerceAtLeast(0.01f)
            val widthExpansion = (widthRatio / componentScale).coerceAtLeast(1f)
            val heightExpansion = (heightRatio / componentScale).coerceAtLeast(1f)

            RetroSummaryScalingData(
                componentScale = componentScale,
                virtualWidth = RetroSummaryReferenceSize.width * widthExpansion,
                virtualHeight = RetroSummaryReferenceSize.height * heightExpansion,
                widthExpansion = widthExpansion,
                heightExpansion = heightExpansion
            )
        }

        // Spacing uses its own clamp and is then also shrunk by the layer scale. Example: a scale
        // of 0.8125 is clamped to 0.85, giving 10.2dp padding that draws at about 8.3dp, and a
        // font factor of 0.9.
        val componentScale = scalingData.componentScale.coerceIn(0.85f, 2.1f)
        val pad = (12.dp * componentScale).coerceIn(8.dp, 28.dp)
        val rowGap = (10.dp * componentScale).coerceIn(6.dp, 22.dp)
        val barHeight = (2.dp * componentScale).coerceIn(2.dp, 6.dp)
        val fontFactor = componentScale.coerceIn(0.9f, 1.7f)

        // Shrinks the virtual-size panel down to the target size, anchored at its bottom-left corner
        val layerBlock: GraphicsLayerScope.() -> Unit = remember(scalingData) {
            {
                scaleX = scalingData.componentScale
                scaleY = scalingData.componentScale
                transformOrigin = TransformOrigin(0f, 1f)
            }
        }

        // requiredSize lays the panel out at the virtual size even when this exceeds the
        // constraints. The layer scale only changes the drawing, and the bottom-left origin keeps
        // the drawn panel at the aligned corner.
        GeneralDrawerBackgroundMediumBig(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .requiredSize(scalingData.virtualWidth, scalingData.virtualHeight)
                .graphicsLayer(layerBlock),
            hazeState = hazeState
        ) {
            RetroSummaryContent(
                pad = pad,
                rowGap = rowGap,
                barHeight = barHeight,
                fontFactor = fontFactor,
                state = state,
                componentScale = componentScale,
                progress = highlightedProgress
            )
        }
    }
}

/**
 * The summary panel's content: the profile summary with the highlighted game's completion bar.
 */
@Composable
private fun RetroSummaryContent(
    pad: Dp,
    rowGap: Dp,
    barHeight: Dp,
    fontFactor: Float,
    state: RetroAchievementsUiState,
    componentScale: Float,
    progress: RetroAchievementsGameProgress?,
) {
    // With no highlighted progress, nothing is emitted, so the drawer background shows empty.
    if (progress == null) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(pad),
        verticalArrangement = Arrangement.spacedBy(rowGap),
    ) {
        RetroAchievementsProfileSummary(
            state = state,
            highlightedProgress = progress,
            scaleFactor = componentScale,
            textScale = fontFactor,
        )
        // The fraction is clamped for the bar, so a value of 1.2 draws a full bar and a negative
        // value draws an empty one.
        androidx.compose.material3.LinearProgressIndicator(
            progress = { progress.completionPercent.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth().height(barHeight),
        )
    }
}

/**
 * This returns without emitting anything when there is no profile. Example: a scaleFactor of 1.2
 * gives a 67.2dp avatar, a 19.2dp row gap and a 7.2dp line gap, while a scaleFactor of 0.6 raises
 * the avatar to its 44dp floor.
 */
@Composable
internal fun RetroAchievementsProfileSummary(
    state: RetroAchievementsUiState,
    highlightedProgress: RetroAchievementsGameProgress?,
    scaleFactor: Float = 1f,
    textScale: Float = 1f,
) {
    val profile = state.profile ?: return
    val avatarPainter = rememberRetroAchievementUserAvatarPainter(
        profile.username,
        profile.avatarUrl,
    )
    val avatarSize = (56.dp * scaleFactor).coerceIn(44.dp, 96.dp)
    val rowGap = (16.dp * scaleFactor).coerceIn(10.dp, 30.dp)
    val lineGap = (6.dp * scaleFactor).coerceIn(4.dp, 18.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(rowGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the painter is null the avatar is skipped, and the stat column, weighted to 1,
        // takes the full row width.
        if (avatarPainter != null) {
            Image(
                painter = avatarPainter,
                contentDescription = profile.username,
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Fit,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(lineGap),
            horizontalAlignment = Alignment.Start,
        ) {
            SummaryStatRow(
                stringResource(R.string.retroachievements_points_total),
                profile.totalPoints.toString(),
                scaleFactor,
                textScale,
            )
            SummaryStatRow(
                stringResource(R.string.retroachievements_points_true),
                profile.totalTruePoints.toString(),
                scaleFactor,
                textScale,
            )
            SummaryStatRow(
                stringResource(R.string.retroachievements_points_soft),
                profile.totalSoftcorePoints.toString(),
                scaleFactor,
                textScale,
            )
        }
    }
    // This text is emitted after the Row, not inside it, so it is placed by the caller's
    // container. In RetroSummaryContent's Column it stacks below the stats with the row gap.
    state.gameProgressErrorMessage?.let { errorMessage ->
        Text(
            text = errorMessage,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall.scaled(textScale, 12f, 20f),
        )
    }
}


/**
 * The label is weighted and ellipsized while the value keeps its natural width, so a long label is
 * truncated rather than the number.
 */
@Composable
private fun SummaryStatRow(
    label: String,
    value: String,
    scaleFactor: Float = 1f,
    textScale: Float = 1f
) {
    // Example: a scaleFactor of 0.5 gives 4dp, and 3.0 is capped at 20dp.
    val rowGap = (8.dp * scaleFactor).coerceIn(4.dp, 20.dp)
    Row(horizontalArrangement = Arrangement.spacedBy(rowGap), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge.scaled(textScale, 12f, 20f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(value, modifier = Modifier.widthIn(min = 0.dp), style = MaterialTheme.typography.bodyLarge.scaled(textScale, 13f, 22f), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium, textAlign = TextAlign.End, maxLines = 1)
    }
}

/**
 * The font size is scaled and then clamped in sp. Example: a 16sp style times 1.7 is 27.2, which
 * is capped at a maximum of 20; a 16sp style times 0.7 is 11.2, which is raised to a minimum of
 * 12.
 */
internal fun TextStyle.scaled(scale: Float, minSp: Float, maxSp: Float): TextStyle =
    copy(fontSize = (fontSize.value * scale).coerceIn(minSp, maxSp).sp)

/**
 * An empty directory list or a blank base name yields null. Entries that are not directories are
 * skipped, and the first existing base.ext in directory-then-extension order is returned.
 */
private fun findFirstImageFileByBaseName(directories: List<File>, baseName: String): File? {
    if (directories.isEmpty() || baseName.isBlank()) return null
    directories.forEach { directory ->
        if (!directory.isDirectory) return@forEach
        detailImageExtensions.forEach { extension ->
            val candidate = File(directory, "$baseName.$extension")
            if (candidate.exists()) return candidate
        }
    }
    return null
}

/**
 * The producer is keyed on the application context (or the given context if it has none), so it
 * restarts only when that changes. Readers see the default status until the first reads below are
 * applied.
 */
@Composable
fun rememberSystemStatus(): State<DualDisplayDetailStatus> {
    val context = LocalContext.current
    // Using the application context means the receivers are registered and unregistered against
    // one long-lived context rather than the composing one.
    val appContext = remember(context) { context.applicationContext ?: context }

    return produceState(
        initialValue = DualDisplayDetailStatus(),
        key1 = appContext
    ) {
        // A null read, such as a missing service or a denied permission, leaves that field at its
        // default.
        appContext.readWifiEnabled()?.let { value = value.copy(wifiOn = it) }
        appContext.readBluetoothEnabled()?.let { value = value.copy(bluetoothOn = it) }

        // Registering a null receiver returns the current sticky battery intent.
        val batteryIntent = ContextCompat.registerReceiver(
            appContext,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // When no sticky intent comes back, the values are read from BatteryManager instead. Any
        // value it cannot supply keeps the current one.
        if (batteryIntent != null) {
            updateBattery(batteryIntent)
        } else {
            val (level, charging) = appContext.readBatterySnapshot()
            value = value.copy(
                batteryLevel = level ?: value.batteryLevel,
                isCharging = charging ?: value.isCharging
            )
        }

        // A missing extra is read as -1 and a null intent as null. Both fall through the parsers
        // to null, which leaves the state unchanged.
        val wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = updateWifi(intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1))
        }

        val bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = updateBluetooth(intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1))
        }

        val batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = updateBattery(intent)
        }

        // Registration sits inside try so that the finally block runs when the producer is
        // cancelled. The runCatching around each unregister absorbs the error for a receiver that
        // never got registered.
        try {
            ContextCompat.registerReceiver(
                appContext,
                wifiReceiver,
                IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            ContextCompat.registerReceiver(
                appContext,
                bluetoothReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // Because the battery broadcast is sticky, registering this receiver also delivers the
            // current battery intent straight away.
            ContextCompat.registerReceiver(
                appContext,
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // This suspends until the producer's scope is cancelled, which happens when the
            // composable leaves composition or its key changes.
            awaitCancellation()
        } finally {
            runCatching { appContext.unregisterReceiver(wifiReceiver) }
            runCatching { appContext.unregisterReceiver(bluetoothReceiver) }
            runCatching { appContext.unregisterReceiver(batteryReceiver) }
        }
    }

}

/**
 * Unknown states parse to null and are ignored, and copy keeps the Bluetooth and battery fields.
 */
private fun ProduceStateScope<DualDisplayDetailStatus>.updateWifi(state: Int?) {
    parseWifiState(state)?.let { value = value.copy(wifiOn = it) }
}

private fun ProduceStateScope<DualDisplayDetailStatus>.updateBluetooth(state: Int?) {
    parseBluetoothState(state)?.let { value = value.copy(bluetoothOn = it) }
}

/**
 * A missing level or status keeps the previous value, so a partial intent updates only what it
 * carries.
 */
private fun ProduceStateScope<DualDisplayDetailStatus>.updateBattery(intent: Intent?) {
    intent ?: return
    val level = extractBatteryLevel(intent)
    val charging = extractBatteryCharging(intent)
    value = value.copy(
        batteryLevel = level ?: value.batteryLevel,
        isCharging = charging ?: value.isCharging
    )
}

/**
 * The preview places a full-size haze source under the summary overlay, mirroring the layout
 * DetailPanel uses.
 */
@Preview
@Composable
private fun RetroAchievementsSummaryOverlayPreview() {
    val state = previewRetroAchievementsSummaryUiState()
    val hazeState = remember { HazeState() }

    LairLauncherTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(state = hazeState)
            )

            RetroAchievementsSummaryOverlay(
                state,
                state.highlightedProgress,
                hazeState
            )
        }
    }
}

@Preview
@Composable
private fun RetroAchievementsDetailOverlayPreview() {
    // This preview feeds the sample achievement state into the detail overlay over an empty haze
    // source.
    val state = previewRetroAchievementsUiState()
    val hazeState = remember { HazeState() }

    LairLauncherTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(state = hazeState)
            )

            RetroAchievementDetailOverlay(
                state,
                hazeState
            )
        }
    }
}

private fun Context.readWifiEnabled(): Boolean? {
    // The result is null when the Wi-Fi service is missing or reading its state throws
    // SecurityException.
    val wifiManager = applicationContext.getSystemService(WifiManager::class.java) ?: return null
    return try {
        parseWifiState(wifiManager.wifiState)
    } catch (_: SecurityException) {
        null
    }
}

// Enabling counts as on, disabling as off; anything else is unknown.
private fun parseWifiState(state: Int?): Boolean? {
    return when (state) {
        WifiManager.WIFI_STATE_ENABLED,
        WifiManager.WIFI_STATE_ENABLING -> true

        WifiManager.WIFI_STATE_DISABLED,
        WifiManager.WIFI_STATE_DISABLING -> false

        else -> null
    }
}

private fun Context.readBluetoothEnabled(): Boolean? {
    // On Build.VERSION_CODES.S and later, the state is read only when BLUETOOTH_CONNECT is
    // granted, and null is returned otherwise. Null is also returned when there is no adapter or
    // the read throws SecurityException.
    val bluetoothAdapter = (getSystemService(BluetoothManager::class.java))?.adapter ?: return null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        return null
    }
    return try {
        parseBluetoothState(bluetoothAdapter.state)
    } catch (_: SecurityException) {
        null
    }
}

// Turning on counts as on, turning off as off; anything else is unknown.
private fun parseBluetoothState(state: Int?): Boolean? {
    return when (state) {
        BluetoothAdapter.STATE_ON,
        BluetoothAdapter.STATE_TURNING_ON -> true

        BluetoothAdapter.STATE_OFF,
        BluetoothAdapter.STATE_TURNING_OFF -> false

        else -> null
    }
}

// Battery percentage from an ACTION_BATTERY_CHANGED intent, or null if level/scale are missing.
private fun extractBatteryLevel(intent: Intent): Int? {
    // Example: level 37 on a scale of 50 gives 74. A level of 0 is valid, while a missing level,
    // or a scale that is missing or zero, gives null.
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    if (level >= 0 && scale > 0) {
        return (level * 100f / scale).roundToInt().coerceIn(0, 100)
    }
    return null
}

// Full counts as charging; unknown status gives null.
private fun extractBatteryCharging(intent: Intent): Boolean? {
    // A missing status extra defaults to unknown and therefore yields null.
    return when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
        BatteryManager.BATTERY_STATUS_CHARGING,
        BatteryManager.BATTERY_STATUS_FULL -> true

        BatteryManager.BATTERY_STATUS_DISCHARGING,
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> false

        else -> null
    }
}

private fun Context.readBatterySnapshot(): Pair<Int?, Boolean?> {
    // getIntProperty returns Int.MIN_VALUE when the capacity is unsupported, and that value maps
    // to null. Otherwise the result is clamped to 0–100. A missing service gives null for both
    // values.
    val batteryManager = getSystemService(BatteryManager::class.java) ?: return null to null
    val batteryLevel = batteryManager
        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        .takeIf { it != Int.MIN_VALUE }
        ?.coerceIn(0, 100)
    val isCharging = try {
        batteryManager.isCharging
    } catch (_: SecurityException) {
        null
    }
    return batteryLevel to isCharging
}

// Size the detail overlay is laid out for; scale factors are measured against it.

@Composable
fun BoxScope.RetroAchievementDetailOverlay(
    state: RetroAchievementsUiState,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
) {
    // The dialog is centred with 24dp padding and sized from the constraints. Its width and height
    // are clamped independently, so its aspect ratio varies with the screen.
    BoxWithConstraints(
        modifier = modifier
            .align(Alignment.Center)
            .padding(24.dp),
    ) {
        val availableWidth = maxWidth
        val availableHeight = maxHeight
        // Width and height take different shares of the space, 82% and 85%, before clamping.
        // Unbounded or empty constraints fall back to the reference size.
        val widthCandidate = if (availableWidth.value.isFinite() && availableWidth > 0.dp) {
            (availableWidth * RetroDetailWidthFraction).coerceIn(540.dp, 1400.dp)
        } else {
            RetroDetailReferenceSize.width
        }
        val heightCandidate = if (availableHeight.value.isFinite() && availableHeight > 0.dp) {
            (availableHeight * RetroDetailHeightFraction).coerceIn(320.dp, 820.dp)
        } else {
            RetroDetailReferenceSize.height
        }
        // Example: a 1000×600 box gives 820×510, factors 1.171 and 1.214, and a scale of 1.214. A
        // 600×300 box is clamped to 540×320, giving factors 0.771 and 0.762, a max of 0.771, and a
        // scale raised to 0.8.
        val widthFactor = (widthCandidate / RetroDetailReferenceSize.width).coerceAtLeast(0.7f)
        val heightFactor = (heightCandidate / RetroDetailReferenceSize.height).coerceAtLeast(0.7f)
        // The larger of the two factors drives the scale, whereas the summary panel uses the
        // smaller one. Type gets the narrower 0.9–1.8 clamp.
        val uniformScale = max(widthFactor, heightFactor).coerceIn(0.8f, 2.6f)
        val typeScale = uniformScale.coerceIn(0.9f, 1.8f)
        // requiredSize applies the clamped size even when it exceeds the constraints, for example
        // 540dp wide inside a 600dp box that has 48dp of padding.
        GeneralDrawerBackground(
            hazeState = hazeState,
            modifier = Modifier.requiredSize(width = widthCandidate, height = heightCandidate),
        ) {
            // Example: a scale of 1.214 gives 29.1dp padding, and any scale of 1.67 or more hits
            // the 40dp cap.
            Column(modifier = Modifier.padding((24.dp * uniformScale).coerceIn(16.dp, 40.dp))) {
                val achievement = state.highlightedAchievement
                // The order is a highlighted achievement, then loading, then error. If none holds,
                // the panel stays empty.
                when {
                    // Game info comes from the details source when set and from the highlighted
                    // progress otherwise.
                    achievement != null -> RetroAchievementDetailContent(
                        achievement = achievement,
                        details = state.activeGameDetails,
                        progress = state.gameDetailsSource ?: state.highlightedProgress,
                        scaleFactor = uniformScale,
                        textScale = typeScale,
                    )
                    state.isLoadingGameDetails -> Text(
                        text = stringResource(R.string.home_retroachievements_details_loading),
                        style = MaterialTheme.typography.bodyMedium.scaled(typeScale, 14f, 22f),
                    )
                    state.gameDetailsErrorMessage != null -> Text(
                        text = state.gameDetailsErrorMessage,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium.scaled(typeScale, 14f, 22f),
                    )
                }
            }
        }
    }
}

@Composable
private fun RetroAchievementDetailContent(
    achievement: RetroAchievement,
    details: RetroAchievementsGameDetails?,
    progress: RetroAchievementsGameProgress?,
    scaleFactor: Float = 1f,
    textScale: Float = 1f,
) {
    // Details win over progress for the title and console. A value that is blank from both sources
    // is not shown.
    val title = details?.title ?: progress?.title
    val consoleName = details?.consoleName ?: progress?.consoleName
    if (!title.isNullOrBlank()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall.scaled(textScale, 16f, 28f),
            fontWeight = FontWeight.SemiBold,
        )
    }
    if (!consoleName.isNullOrBlank()) {
        Text(
            text = consoleName,
            style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    // The badge is looked up by the game id, taken from the details first and then from the
    // progress.
    val badge = rememberRetroAchievementBadgePainter(
        gameId = details?.gameId ?: progress?.gameId ?: 0L,
        achievement = achievement,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy((16.dp * scaleFactor).coerceIn(10.dp, 28.dp)),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Example: a scaleFactor of 1.214 gives a 136dp badge, and 0.8 gives 89.6dp. The fallback
        // tile uses the same size.
        if (badge != null) {
            Image(
                painter = badge,
                contentDescription = achievement.title,
                modifier = Modifier.size((112.dp * scaleFactor).coerceIn(80.dp, 160.dp)),
                contentScale = ContentScale.Fit,
            )
        } else {
            // Without a badge image, show the first letter of the achievement title instead
            Surface(
                modifier = Modifier.size((112.dp * scaleFactor).coerceIn(80.dp, 160.dp)),
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = achievement.title.take(1).uppercase(),
                        style = MaterialTheme.typography.headlineMedium.scaled(textScale, 20f, 36f),
                    )
                }
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy((6.dp * scaleFactor).coerceIn(4.dp, 14.dp)),
        ) {
            Text(
                text = achievement.title,
                style = MaterialTheme.typography.titleMedium.scaled(textScale, 18f, 30f),
                fontWeight = FontWeight.SemiBold,
            )
            // Points and true ratio share one row, with the gap clamped to 6–20dp.
            Row(
                horizontalArrangement = Arrangement.spacedBy((12.dp * scaleFactor).coerceIn(6.dp, 20.dp)),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.home_retroachievements_achievement_points, achievement.points),
                    style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = stringResource(
                        R.string.home_retroachievements_achievement_true_ratio,
                        achievement.trueRatio,
                    ),
                    style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(
                text = stringResource(
                    R.string.home_retroachievements_achievement_awarded,
                    achievement.numAwarded,
                    achievement.numAwardedHardcore,
                ),
                style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = stringResource(
                    R.string.home_retroachievements_achievement_last_modified,
                    achievement.lastModifiedDate.orEmpty(),
                ),
                style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
    // The spacer separates the badge row from the full description, which spans the whole panel
    // width below it.
    Spacer(modifier = Modifier.height((10.dp * scaleFactor).coerceIn(6.dp, 18.dp)))
    Text(
        text = achievement.description,
        style = MaterialTheme.typography.bodyMedium.scaled(textScale, 14f, 22f),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
    )
}

/**
 * The status updates of the system-status receivers (Wi-Fi, Bluetooth, battery), applied to the
 * produced status of [rememberSystemStatus].
 */
internal object SystemStatusUpdates {
    /**
     * Each function forwards to the private extension of the same name, so code elsewhere in the
     * module can apply a receiver value to a given produce-state scope.
     */
    fun updateWifi(scope: ProduceStateScope<DualDisplayDetailStatus>, state: Int?) = scope.updateWifi(state)

    fun updateBluetooth(scope: ProduceStateScope<DualDisplayDetailStatus>, state: Int?) = scope.updateBluetooth(state)

    fun updateBattery(scope: ProduceStateScope<DualDisplayDetailStatus>, intent: Intent?) = scope.updateBattery(intent)
}

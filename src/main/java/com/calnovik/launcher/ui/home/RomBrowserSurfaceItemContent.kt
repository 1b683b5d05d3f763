package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one tile of the ROM browser list; every constructor value is fixed for the instance,
 * while the MutableState and State fields are read or written when the tile composes or reacts to
 * input.
 */
internal class RomBrowserSurfaceItemContent(
    private val items: List<RomItem>,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val resolvedHeight: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, DocumentFile>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val rowPrefetchRange: State<IntRange>,
    private val selectedRomId: String?,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val displayedRoms: List<RomItem>,
    private val deliverRomFocus: (RomItem) -> Unit,
    private val onShowRetroAchievements: (RomItem) -> Unit,
    private val onShowGameInfo: (RomItem) -> Unit,
    private val virtualFocusedRomId: MutableState<String?>,
    private val isAnyScrollInProgress: State<Boolean>,
    private val pendingFocusRom: MutableState<RomItem?>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String?>,
    private val focusedRom: MutableState<RomItem?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<ControllerFocusRequest?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset?>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit
) {
    // Called once per lazy list slot; index must be a valid position in items, otherwise
    // items[index] throws.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val rom = items[index]
        // Keyed on rom.id so a slot reused for a different ROM gets a fresh requester instead of
        // inheriting the previous ROM's focus target.
        val focusRequester = remember(rom.id) { FocusRequester() }

        // Registers this tile's requester under rom.id and removes it when the tile leaves
        // composition or the key changes, so the map only holds requesters for tiles currently
        // composed.
        DisposableEffect(
            rom.id,
            RomFocusRegistration(
                focusRequesters = focusRequesters,
                rom = rom,
                focusRequester = focusRequester
            )
        )

        val isFolder = isFolderItem(
            romFolderTargets = folderTargets,
            rom = rom
        )
        val isHiddenByDocument = isRomHidden(
            hiddenFolderIds = hiddenFolderIds,
            hiddenRomIds = hiddenRomIds,
            romFolderTargets = folderTargets,
            rom = rom
        )

        // Folders and ROMs listed in romsWithoutAchievements never query the achievement
        // resolvers, so both lookups below are skipped entirely for them.
        val achievementEligible = showRetroAchievementsUi &&
            !isFolder &&
            !romsWithoutAchievements.contains(rom.id)

        val cheevoGameId: Long? = if (achievementEligible) {
            resolveRetroAchievementGameIdForRomId(rom.id)
        } else {
            null
        }
        val cheevoStatus: RetroAchievementStatus? = if (achievementEligible) {
            resolveRetroAchievementStatusForRomId(rom.id)
        } else {
            null
        }

        val resolvedTrophyIcons = resolveRomTrophyIconOptions(
            state = state,
            rom = rom
        )
        // A tile is mastered only when a game id resolved and that id is in masteredGameIds; no id
        // means false.
        val isMastered = cheevoGameId?.let { gameId ->
            masteredGameIds.contains(gameId)
        } ?: false

        // Reading the shared range here ties this tile's recomposition to prefetch range changes.
        val currentRowRange = currentRowPrefetchRange(
            rowPrefetchRange = rowPrefetchRange
        )
        val rowStartIndex = currentRowRange.first
        val rowEndIndex = currentRowRange.last
        // Inclusive on both ends: for a range of 4..9, tiles 4 and 9 are both in range; an empty
        // range such as 0..-1 puts no tile in range.
        val inPrefetchRange = index in rowStartIndex..rowEndIndex

        val artworkOptions = resolveRomArtworkOptions(
            state = state,
            rom = rom
        )
        // first is whether the custom icon override shows, second is the request used to load it.
        val showCustomIconOverride = artworkOptions.first
        val customIconRequest = artworkOptions.second
        val tileSizeOptions = resolveRomTileSizeOptions(
            state = state,
            rom = rom
        )
        // Height is fixed by the caller and width follows from the aspect ratio, so a ratio of
        // 0.75 at 160 dp gives a 120 dp wide tile.
        Box(
            modifier = Modifier
                .height(height = resolvedHeight)
                .aspectRatio(ratio = tileSizeOptions.aspectRatio),
            contentAlignment = Alignment.Center
        ) {
            RomBrowserCard(
                item = rom,
                isSelected = rom.id == selectedRomId,
                isFocused = useVirtualFocus && rom.id == currentVirtualFocusedRomId(
                    virtualFocusedRomId = virtualFocusedRomId
                ),
                isHidden = isHiddenByDocument,
                isEditing = isEditing,
                isFolder = isFolder,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 4.dp),
                focusRequester = focusRequester,
                autoFocusOnFirst = index == 0 && displayedRoms.isNotEmpty(),
                onFocused = remember(deliverRomFocus) {
                    // Remembered on deliverRomFocus so the handler keeps its identity across
                    // recompositions until that callback changes.
                    RomFocusHandler(
                        isAnyScrollInProgress = isAnyScrollInProgress,
                        deliverRomFocus = deliverRomFocus,
                        pendingFocusRom = pendingFocusRom
                    )
                },
                onActivated = itemActivated(
                    romFolderTargets = folderTargets,
                    baseRoms = baseRoms,
                    romLocations = romLocations,
                    context = context,
                    useCachedFoldersOnly = useCachedFoldersOnly,
                    isEditing = isEditing,
                    onRomActivated = onRomActivated,
                    currentRootUri = currentRootUri,
                    currentRelativePath = currentRelativePath,
                    focusedRom = focusedRom,
                    lastFocusedRomId = lastFocusedRomId,
                    pendingFocusRequest = pendingFocusRequest,
                    forceXmbLayout = forceXmbLayout,
                    coroutineScope = coroutineScope,
                    xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
                    xmbFolderExitProgress = xmbFolderExitProgress
                ),
                onLongPressed = itemLongPressed(
                    onRomLongPressed = onRomLongPressed,
                    romFolderTargets = folderTargets
                ),
                onAchievementsPressed = onShowRetroAchievements,
                onInfoPressed = onShowGameInfo,
                onFocusChanged = itemFocusChanged(
                    rom = rom,
                    interactionMode = interactionMode,
                    allowAutoFocus = allowAutoFocus,
                    containerOffset = containerOffset,
                    lastFocusedRomId = lastFocusedRomId,
                    lastControllerFocusedRomId = lastControllerFocusedRomId,
                    focusedRom = focusedRom
                ),
                onToggleVisibility = itemToggleVisibility(
                    onToggleRomVisibility = onToggleRomVisibility,
                    rom = rom,
                    isHidden = isHiddenByDocument
                ),
                cheevoStatus = cheevoStatus,
                cheevoGameId = cheevoGameId,
                cheevoIconCorner = resolvedTrophyIcons.corner,
                cheevoIconAlpha = resolvedTrophyIcons.alpha,
                isMastered = isMastered,
                cellNineSliceEnabled = true,
                tileAspectRatio = tileSizeOptions.aspectRatio,
                useCustomIconSize = tileSizeOptions.useCustomIconSize,
                showCustomIconOverride = showCustomIconOverride,
                customIconRequest = customIconRequest,
                inPrefetchRange = inPrefetchRange
            )
        }
    }
}

/*
 * Renders one tile of a lazy ROM grid for a given index, turning a RomItem and shared browser
 * state into a configured RomBrowserCard. Each call reads the item, gives it a FocusRequester kept
 * for its id, works out folder, hidden and RetroAchievements flags, and fits the tile height to
 * the cell. The shared MutableState holders for focus, current path and pending focus requests are
 * passed through to the callback builders, so activation and focus changes update state owned
 * outside this item.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlin.math.min
import kotlin.ranges.IntRange

/**
 * Holds all grid-wide inputs once and is used as the grid's item content: it implements a
 * composable function type with a LazyGridItemScope receiver, so the grid calls invoke with each
 * visible index.
 */
internal class RomGridItemContent(
    private val items: List<RomItem>,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val verticalGridCellHeightPx: Float,
    private val gridItemSizePx: Float,
    private val density: androidx.compose.ui.unit.Density,
    private val verticalGridSlotHeight: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, android.net.Uri>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val gridPrefetchRange: State<IntRange>,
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
    private val context: android.content.Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String?>,
    private val currentRelativePath: MutableState<String?>,
    private val focusedRom: MutableState<RomItem?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<FocusRequest?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset?>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit
) : @androidx.compose.runtime.Composable LazyGridItemScope.(Int) -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The index must be valid for items; displayedRoms is only checked for emptiness below and
        // is never indexed here.
        val rom = items[index]
        // Keyed on rom.id, so the requester survives recomposition but is replaced when this slot
        // starts showing a different ROM.
        val focusRequester = remember(rom.id) { FocusRequester() }
        // The RomFocusRegistration object is the effect, built from the shared requester map, the
        // ROM and its requester; the rom.id key disposes it and runs it again when the slot's ROM
        // changes.
        DisposableEffect(rom.id, RomFocusRegistration(focusRequesters, rom, focusRequester))
        val isFolder = isFolderItem(folderTargets, rom)
        val isHidden = isRomHidden(hiddenFolderIds, hiddenRomIds, folderTargets, rom)
        // Folders, ROMs in the no-achievements set, or a disabled achievements UI all skip both
        // resolver lookups below.
        val romSupportsRetro = showRetroAchievementsUi &&
            !isFolder &&
            !romsWithoutAchievements.contains(rom.id)
        // The resolver can itself return null, so a supported ROM may still have no game id.
        val retroGameId = if (romSupportsRetro) {
            resolveRetroAchievementGameIdForRomId(rom.id)
        } else {
            null
        }
        // Gated by the same flag as the game id, so any status comes from the same supported-ROM
        // check.
        val retroStatus = if (romSupportsRetro) {
            resolveRetroAchievementStatusForRomId(rom.id)
        } else {
            null
        }
        val trophyOptions = resolveRomTrophyIconOptions(state, rom)
        // Needs a resolved game id; for example, id 42 with 42 in masteredGameIds gives true,
        // while a null id is always false.
        val isMastered = retroGameId != null && masteredGameIds.contains(retroGameId)
        // Reading .value during composition subscribes this item to the prefetch range, so it
        // recomposes when the range moves.
        val prefetchRange = gridPrefetchRange.value
        val isInPrefetchRange = index in prefetchRange
        // The pair is read as its first value, whether to prefer the landscape icon, and its
        // second, the icon alignment.
        val retroOrientation = resolveRomArtworkOptions(state, rom)
        val preferLandscapeRetro = retroOrientation.first
        val retroAlignment = retroOrientation.second
        val sizeOptions = resolveRomTileSizeOptions(state, rom)
        // The floor of 0.1 keeps the ratio positive, so the divisions below never divide by zero
        // or flip sign.
        val iconAspectRatio = sizeOptions.aspectRatio.coerceAtLeast(0.1f)
        // Tile height that fits the cell while keeping the icon's aspect ratio.
        val customIconSize = remember(verticalGridCellHeightPx, gridItemSizePx, iconAspectRatio, density) {
            // Before layout has measured the grid, either size can be zero or negative, so a 1.dp
            // placeholder is used.
            if (verticalGridCellHeightPx <= 0f || gridItemSizePx <= 0f) {
                1.dp
            } else {
                // The width is capped by the cell width and by the width the cell height allows at
                // this ratio. With a width of 200px, a height of 300px and a ratio of 0.5,
                // min(200, 150) gives 150; with a ratio of 2, min(200, 600) gives 200.
                val maxWidthPx = min(gridItemSizePx, verticalGridCellHeightPx * iconAspectRatio)
                // Height follows from the capped width: 150 / 0.5 = 300px and 200 / 2 = 100px,
                // each fitting the cell; both values are floored at 1px.
                val heightPx = (maxWidthPx.coerceAtLeast(1f) / iconAspectRatio).coerceAtLeast(1f)
                with(density) { heightPx.toDp() }
            }
        }

        // Every slot has the same fixed height, and shorter tiles are centered inside it so rows
        // stay aligned.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(verticalGridSlotHeight),
            contentAlignment = Alignment.Center
        ) {
            // isFocused is only set in virtual-focus mode, and autoFocus only for the first index
            // when something is displayed. Images always load, while preloading follows the
            // prefetch range. Only the focus-delivery callback is remembered; the activation,
            // long-press, focus-change and visibility callbacks are built again on every
            // recomposition with the current values.
            RomBrowserCard(
                    rom = rom,
                    isSelected = rom.id == selectedRomId,
                    isFocused = useVirtualFocus && rom.id == virtualFocusedRomId.value,
                    isDimmed = isHidden,
                    isEditing = isEditing,
                    isFolder = isFolder,
                    modifier = Modifier
                        .height(customIconSize)
                        .padding(top = 4.dp),
                    focusRequester = focusRequester,
                    autoFocus = index == 0 && displayedRoms.isNotEmpty(),
                    onFocused = null,
                    onFocusChangedCallback = remember(deliverRomFocus) {
                        // Takes the scroll State and pendingFocusRom holders themselves, not their
                        // current values, so the remembered callback can read them as they are
                        // whenever focus changes.
                        romFocusDeliveryCallback(
                            isAnyScrollInProgress = isAnyScrollInProgress,
                            deliverRomFocus = deliverRomFocus,
                            pendingFocusRom = pendingFocusRom
                        )
                    },
                    onActivated = romActivationCallback(
                        folderTargets = folderTargets,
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
                    onLongPress = romLongPressCallback(
                        onRomLongPressed = onRomLongPressed,
                        folderTargets = folderTargets
                    ),
                    onShowRetroAchievements = onShowRetroAchievements,
                    onShowGameInfo = onShowGameInfo,
                    onFocusChanged = romFocusChangeCallback(
                        rom = rom,
                        interactionMode = interactionMode,
                        allowAutoFocus = allowAutoFocus,
                        containerOffset = containerOffset,
                        lastFocusedRomId = lastFocusedRomId,
                        lastControllerFocusedRomId = lastControllerFocusedRomId,
                        focusedRom = focusedRom
                    ),
                    onToggleVisibility = romVisibilityCallback(
                        onToggleRomVisibility = onToggleRomVisibility,
                        rom = rom,
                        isHidden = isHidden
                    ),
                    retroStatus = retroStatus,
                    retroAchievementGameId = retroGameId,
                    trophyCorner = trophyOptions.corner,
                    trophyAlpha = trophyOptions.alpha,
                    isMastered = isMastered,
                    loadImages = true,
                    iconAspectRatio = iconAspectRatio,
                    useCustomIconSize = sizeOptions.useCustomIconSize,
                    preferLandscapeRetroIcon = preferLandscapeRetro,
                    retroIconAlignment = retroAlignment,
                    shouldPreloadImages = isInPrefetchRange
            )
        }
    }
}

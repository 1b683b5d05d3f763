/*
 * Renders one tile of a lazy ROM grid per call, turning the item at the given index into a
 * RomBrowserCard sized to the grid cell. The class holds the whole grid's settings, lookups,
 * callbacks and shared MutableState holders, and invoke reads them afresh on each composition.
 * invoke works out the item's folder and hidden status, its RetroAchievements badge data, whether
 * its index is in the prefetch range, and its name and size options. It then passes these to the
 * card along with handler objects for activation, long press, focus change and visibility toggle.
 * Those handlers share the same state holders, such as focusedRom, lastFocusedRomId and
 * pendingFocusRequest.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlin.ranges.coerceAtLeast

/**
 * Item content for the horizontal and the vertical ROM grid; each call renders the tile for
 * items[index], so the grid's item count must match items.size. A null [gridSlotWidth] lets the
 * slot fill the cell's width, as the vertical grid needs.
 * All captured references are read at call time inside [androidx.compose.foundation.lazy.grid.LazyGridItemScope] content.
 */
internal class RomGridItemContent(
    private val items: List<RomItem>,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val gridCellHeightPx: Float,
    private val gridCellWidthPx: Float,
    private val density: Density,
    private val gridSlotWidth: Dp?,
    private val gridSlotHeight: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, DocumentArgs>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val gridPrefetchRange: State<IntRange>,
    private val selectedRomId: String?,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val displayedRoms: List<RomItem>,
    private val deliverRomFocus: (String) -> Unit,
    private val onShowRetroAchievements: (RomItem) -> Unit,
    private val onShowGameInfo: (RomItem) -> Unit,
    private val virtualFocusedRomId: androidx.compose.runtime.MutableState<String?>,
    private val isAnyScrollInProgress: State<Boolean>,
    private val pendingFocusRom: androidx.compose.runtime.MutableState<String?>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, DocumentArgs>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: androidx.compose.runtime.MutableState<String?>,
    private val currentRelativePath: androidx.compose.runtime.MutableState<String?>,
    private val focusedRom: androidx.compose.runtime.MutableState<RomItem?>,
    private val lastFocusedRomId: androidx.compose.runtime.MutableState<String?>,
    private val pendingFocusRequest: androidx.compose.runtime.MutableState<PendingFocusRequest?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val xmbFolderTransitionInProgress: androidx.compose.runtime.MutableState<Boolean>,
    private val xmbFolderExitProgress: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: androidx.compose.runtime.MutableState<Offset>,
    private val lastControllerFocusedRomId: androidx.compose.runtime.MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val rom = items[index]
        val romId = rom.id
        // Keyed on romId, so a slot that is reused for another ROM gets a new FocusRequester
        // rather than keeping the previous ROM's one.
        val requester = remember(romId) { FocusRequester() }
        // The registration object is the effect body, and the only key is rom.id, so the effect is
        // disposed and run again only when the ROM in this slot changes; a new registration built
        // on a later recomposition does not restart it.
        androidx.compose.runtime.DisposableEffect(rom.id, RomFocusRegistration(focusRequesters, rom, requester))

        var isFolder = isFolderItem(folderTargets, rom)
        var isHidden = isRomHidden(hiddenFolderIds, hiddenRomIds, folderTargets, rom)
        // Badge lookups run only when the achievements UI is on, the item is not a folder, and the
        // ROM is not listed as having no achievements; otherwise both resolvers are skipped and
        // the badge id and status stay null.
        val allowRetroAchievement =
            showRetroAchievementsUi && !isFolder && !romsWithoutAchievements.contains(rom.id)
        val retroAchievementGameIdForBadge =
            if (allowRetroAchievement) resolveRetroAchievementGameIdForRomId(rom.id) else null
        val retroAchievementStatus =
            if (allowRetroAchievement) resolveRetroAchievementStatusForRomId(rom.id) else null
        val trophyOptions = resolveRomTrophyIconOptions(state, rom)
        // Mastered only when a game id was resolved and that id is in masteredGameIds; a null id
        // is always false.
        val trophyAchieved = retroAchievementGameIdForBadge != null && masteredGameIds.contains(retroAchievementGameIdForBadge)
        // Reading the State's value here subscribes this composition to it, so the tile recomposes
        // when the prefetch range moves.
        val prefetchRange = gridPrefetchRange.value
        // Both ends are inclusive: with a range of 10..29, index 10 and index 29 may show icons
        // but index 9 may not.
        val rowAllowsIcons = index <= prefetchRange.last && index >= prefetchRange.first
        val (showRomNames, romNameAlignmentPreference) = resolveRomArtworkOptions(state, rom)
        val romSizeOptions = resolveRomTileSizeOptions(state, rom)
        // The 0.1 floor keeps the division below from dividing by zero or by a negative ratio.
        val romAspectRatio = romSizeOptions.aspectRatio.coerceAtLeast(0.1f)
        // Gives the card's height in dp. The width the tile would have at full cell height is
        // capped at the cell width, and the height is derived back from that width. For a 300 px
        // by 200 px cell with ratio 0.75: 225 px is capped to 200, so the height is 200 / 0.75 ≈
        // 267 px. With ratio 0.5, the width is 150 px, so the full 300 px height is kept.
        val measuredTileWidth = remember(gridCellHeightPx, gridCellWidthPx, romAspectRatio, density) {
            // Before the grid has measured its cells (zero or negative size), a 1 dp placeholder
            // is used instead of a computed size.
            if (gridCellHeightPx <= 0f || gridCellWidthPx <= 0f) {
                1.dp
            } else {
                val widthPxForHeight = gridCellHeightPx * romAspectRatio
                val availableWidthPx = widthPxForHeight.coerceAtMost(gridCellWidthPx).coerceAtLeast(1f)
                val heightPx = (availableWidthPx / romAspectRatio).coerceAtLeast(1f)
                with(density) { heightPx.toDp() }
            }
        }
        val gridCellWidth = gridSlotWidth
        val gridCellHeight = gridSlotHeight

        // The outer Box fixes the slot at gridSlotHeight and either gridSlotWidth or the full cell
        // width, and centres the card inside it.
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .then(if (gridCellWidth != null) Modifier.width(gridCellWidth) else Modifier.fillMaxWidth())
                .height(gridCellHeight),
            contentAlignment = Alignment.Center
        ) {
            val isSelected = rom.id == selectedRomId
            // Virtual focus shows only while useVirtualFocus is on and this ROM's id matches the
            // shared virtual focus id.
            val isFocusedVirtually = useVirtualFocus && rom.id == virtualFocusedRomId.value
            RomBrowserCard(
                rom = rom,
                isSelected = isSelected,
                isFocused = isFocusedVirtually,
                isHidden = isHidden,
                showGlobalHiddenHint = isEditing,
                isFolder = isFolder,
                modifier = Modifier
                    .height(measuredTileWidth)
                    .padding(top = 4.dp),
                focusRequester = requester,
                autoRequestFocus = index == 0 && displayedRoms.isNotEmpty(),
                focusDelivery = remember(deliverRomFocus) {
                    RomCardFocusDelivery(
                        isAnyScrollInProgress = isAnyScrollInProgress,
                        deliverRomFocus = deliverRomFocus,
                        pendingFocusRom = pendingFocusRom
                    )
                },
                activation = RomCardActivation(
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
                longPress = RomCardLongPress(
                    onLongPressRom = onRomLongPressed,
                    folderTargets = folderTargets
                ),
                onShowRetroAchievements = onShowRetroAchievements,
                onShowGameInfo = onShowGameInfo,
                focusChange = RomCardFocusChange(
                    rom = rom,
                    interactionMode = interactionMode,
                    allowAutoFocus = allowAutoFocus,
                    containerOffset = containerOffset,
                    lastFocusedRomId = lastFocusedRomId,
                    lastControllerFocusedRomId = lastControllerFocusedRomId,
                    focusedRom = focusedRom
                ),
                visibilityToggle = RomCardVisibilityToggle(
                    onToggleHiddenState = onToggleRomVisibility,
                    rom = rom,
                    isRomHidden = isHidden
                ),
                retroAchievementStatus = retroAchievementStatus,
                retroAchievementGameId = retroAchievementGameIdForBadge,
                trophyImageCorner = trophyOptions.corner,
                trophyImageAlpha = trophyOptions.alpha,
                isAchieved = trophyAchieved,
                isRetroAchievementTaskProtected = true,
                allowRetroAchievementIcons = rowAllowsIcons,
                showRomName = showRomNames,
                romNameAlignment = romNameAlignmentPreference,
                aspectRatio = romSizeOptions.aspectRatio.coerceAtLeast(0.1f),
                useCustomIconSize = romSizeOptions.useCustomIconSize
            )
        }
    }
}

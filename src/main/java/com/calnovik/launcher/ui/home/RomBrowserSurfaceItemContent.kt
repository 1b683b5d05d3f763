/*
 * Builds one ROM browser item from a shared bundle of browser state. The grid path works out
 * folder, hidden, achievement, trophy, artwork and tile-size data for one entry and hands it all
 * to RomBrowserCard. The carousel path works out only the scale, z-order and transform origin from
 * the distance to the focused index, and passes the raw inputs on to RomBrowserSurfaceItemBox.
 * Both paths register a FocusRequester under the ROM id in the shared focusRequesters map for as
 * long as the item stays composed. The activation, long-press, focus-change and visibility-toggle
 * handlers receive the same shared MutableState fields, so every tile drives one common navigation
 * and focus state.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.documentfile.provider.DocumentFile
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one tile of the ROM browser list ([invoke]) or one item of the vertical ROM carousel
 * ([VerticalCarouselItem]); every constructor value is fixed for the instance, while the
 * MutableState and State fields are read or written when the tile composes or reacts to input.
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
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val focusedVerticalCarouselIndex: Int,
    private val maxScale: Float,
    private val configuredVerticalNeighbors: Int,
    private val minScale: Float,
    private val itemHeight: Dp,
    private val verticalArtworkSize: Dp,
    private val playtimeLabel: String,
    private val playtimeValue: String,
    private val onRomFocused: (RomItem) -> Unit,
    private val useTitleImageForCarousel: Boolean,
    private val verticalPrefetchRange: State<IntRange>,
) {
    // Composes the grid tile for items[index], reading folder, hidden and achievement data in that
    // order because each later value depends on the earlier ones.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the owning lazy list, so an index outside items throws
        // IndexOutOfBoundsException here.
        val rom = items[index]
        // Keyed on rom.id so that a slot reused for a different ROM gets a fresh FocusRequester
        // instead of keeping the requester of the previous ROM.
        val focusRequester = remember(rom.id) { FocusRequester() }

        // Puts the requester into focusRequesters under rom.id and removes it on dispose. A new
        // RomFocusRegistration is built on each composition, but only a change of rom.id restarts
        // the effect, so the entry moves when the slot's ROM changes.
        DisposableEffect(
            rom.id,
            RomFocusRegistration(
                focusRequesters = focusRequesters,
                rom = rom,
                focusRequester = focusRequester
            )
        )

        // Folder status comes from folderTargets and is needed first, because a folder skips the
        // achievement lookups below and is handled differently on activation and long press.
        val isFolder = isFolderItem(
            romFolderTargets = folderTargets,
            rom = rom
        )
        // The same hidden value drives the card's hidden look and tells itemToggleVisibility which
        // state the toggle starts from.
        val isHiddenByDocument = isRomHidden(
            hiddenFolderIds = hiddenFolderIds,
            hiddenRomIds = hiddenRomIds,
            romFolderTargets = folderTargets,
            rom = rom
        )

        // Achievement data is looked up only when the UI shows it, the item is not a folder and
        // its id is absent from romsWithoutAchievements. For example, with showRetroAchievementsUi
        // false, neither resolver runs for any tile and both values stay null.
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
        // A null game id counts as not mastered. Otherwise mastery is plain membership of the id
        // in masteredGameIds.
        val isMastered = cheevoGameId?.let { gameId ->
            masteredGameIds.contains(gameId)
        } ?: false

        // The range is taken from the shared State, so every tile checks itself against the same
        // prefetch window.
        val currentRowRange = currentRowPrefetchRange(
            rowPrefetchRange = rowPrefetchRange
        )
        val rowStartIndex = currentRowRange.first
        val rowEndIndex = currentRowRange.last
        // Membership is inclusive at both ends. With a range of 3..7, indexes 3 and 7 prefetch and
        // 8 does not; an empty range such as 5..4 puts no index in range.
        val inPrefetchRange = index in rowStartIndex..rowEndIndex

        val artworkOptions = resolveRomArtworkOptions(
            state = state,
            rom = rom
        )
        // The artwork options come back as a pair, which is unpacked here into the override flag
        // and the icon request handed to the card.
        val showCustomIconOverride = artworkOptions.first
        val customIconRequest = artworkOptions.second
        val tileSizeOptions = resolveRomTileSizeOptions(
            state = state,
            rom = rom
        )
        // The height is fixed and the width follows from the aspect ratio. For example, a
        // resolvedHeight of 120.dp at a ratio of 0.75 gives a tile 90.dp wide.
        Box(
            modifier = Modifier
                .height(height = resolvedHeight)
                .aspectRatio(ratio = tileSizeOptions.aspectRatio),
            contentAlignment = Alignment.Center
        ) {
            // Selection and focus are separate: isSelected compares against selectedRomId, while
            // the focus highlight needs useVirtualFocus on and a match with the shared virtual
            // focus id. Only the tile at index 0 asks for first focus, and only when displayedRoms
            // is not empty.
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
                    // The handler is remembered per deliverRomFocus instance, so the same object
                    // survives recompositions and is rebuilt only when that callback changes. It
                    // gets the scroll State and the pending-focus slot so it can act on scrolling
                    // and pending focus.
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

    // Called once per slot of the vertical carousel's lazy list, with the same index rules as invoke.
    @Composable
    fun VerticalCarouselItem(scope: LazyItemScope, index: Int) {
            // The same index rule applies as in invoke: an index outside items throws.
            val item = items[index]
            val itemKey = item.id
            // This uses the same per-id requester and registration as the grid tile, so both
            // layouts fill one focusRequesters map keyed by ROM id.
            val focusRequester = remember(itemKey) { FocusRequester() }
            DisposableEffect(item.id, RomFocusRegistration(focusRequesters, item, focusRequester))
            // Folder and hidden status of this item
            val isFolder = isFolderItem(romFolderTargets = folderTargets, rom = item)
            val isHidden = isRomHidden(
                hiddenFolderIds = hiddenFolderIds,
                hiddenRomIds = hiddenRomIds,
                romFolderTargets = folderTargets,
                rom = item
            )
            
            // Scale, z-order and transform origin follow the distance to the focused index
            val distance = abs(index - focusedVerticalCarouselIndex)
            // distance is the absolute gap, so items above and below the focused index by the same
            // amount get the same scale and z-order.
            val isFocused = distance == 0
            // With maxScale 1.1, minScale 0.5 and two configured neighbors: distance 0 gives 1.1,
            // 1 gives 0.94, 2 gives 0.78, and 3 or more gives 0.5. Neighbors shrink by 0.16 per
            // step and never go below minScale. The outer value of 0.5 ignores minScale, and with
            // zero configured neighbors every unfocused item gets 0.5.
            val targetScale = when {
                isFocused -> maxScale
                distance <= configuredVerticalNeighbors -> {
                    val step = (distance - 1) * 0.16f
                    (0.94f - step).coerceAtLeast(minScale)
                }
                else -> 0.5f
            }
            // The scale animates over 220 ms toward each new target as focus moves, and the State
            // is passed down so the box reads the current animated value.
            val scale = animateFloatAsState(
                targetValue = targetScale,
                animationSpec = tween(220),
                label = "verticalCarouselScale"
            )
            // The focused item draws above its neighbors and the neighbors draw above the rest, so
            // enlarged items overlap the slots next to them instead of sliding under them.
            val zIndex = if (isFocused) 2f else if (distance <= configuredVerticalNeighbors) 1f else 0f
            // Only the focused item scales from its center; the others scale from their left edge,
            // so shrunken items stay lined up at the start.
            val transformOrigin = if (isFocused) TransformOrigin(0.5f, 0.5f) else TransformOrigin(0f, 0.5f)
            
            // Every slot has the fixed height itemHeight, so the list's row layout does not change
            // with the animated scale.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .zIndex(zIndex),
            ) {
                // Unlike invoke, this path passes the resolvers, sets, distance and prefetch range
                // through unchanged, and the box works out the achievement, artwork and handler
                // data itself.
                RomBrowserSurfaceItemBox(
                    verticalArtworkSize = verticalArtworkSize,
                    isFocused = isFocused,
                    scale = scale,
                    transformOrigin = transformOrigin,
                    showRetroAchievementsUi = showRetroAchievementsUi,
                    isFolder = isFolder,
                    romsWithoutAchievements = romsWithoutAchievements,
                    rom = item,
                    resolveRetroAchievementGameIdForRomId = resolveRetroAchievementGameIdForRomId,
                    resolveRetroAchievementStatusForRomId = resolveRetroAchievementStatusForRomId,
                    browserState = state,
                    masteredGameIds = masteredGameIds,
                    distance = distance,
                    configuredVerticalNeighbors = configuredVerticalNeighbors,
                    index = index,
                    playtimeLabel = playtimeLabel,
                    playtimeValue = playtimeValue,
                    useVirtualFocus = useVirtualFocus,
                    isHidden = isHidden,
                    isEditing = isEditing,
                    focusRequester = focusRequester,
                    onRomFocused = onRomFocused,
                    onShowRetroAchievements = onShowRetroAchievements,
                    onShowGameInfo = onShowGameInfo,
                    useTitleImageForCarousel = useTitleImageForCarousel,
                    verticalPrefetchRange = verticalPrefetchRange,
                    virtualFocusedRomId = virtualFocusedRomId,
                    folderTargets = folderTargets,
                    baseRoms = baseRoms,
                    romLocations = romLocations,
                    context = context,
                    useCachedFoldersOnly = useCachedFoldersOnly,
                    onRomActivated = onRomActivated,
                    currentRootUri = currentRootUri,
                    currentRelativePath = currentRelativePath,
                    focusedRom = focusedRom,
                    lastFocusedRomId = lastFocusedRomId,
                    pendingFocusRequest = pendingFocusRequest,
                    forceXmbLayout = forceXmbLayout,
                    coroutineScope = coroutineScope,
                    xmbFolderTransitionInProgress = xmbFolderTransitionInProgress,
                    xmbFolderExitProgress = xmbFolderExitProgress,
                    onRomLongPressed = onRomLongPressed,
                    interactionMode = interactionMode,
                    allowAutoFocus = allowAutoFocus,
                    containerOffset = containerOffset,
                    lastControllerFocusedRomId = lastControllerFocusedRomId,
                    onToggleRomVisibility = onToggleRomVisibility
                )
            }
    }
}

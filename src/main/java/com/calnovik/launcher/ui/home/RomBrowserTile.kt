/*
 * Draws one entry of a scaled, fading XMB-style ROM row inside a lazy list. Each tile's distance
 * from the focused index sets its animated scale, alpha and drawing order. It registers its
 * FocusRequester in a shared map that outside code can use to focus it. It then resolves
 * achievement, artwork and size options and passes them to RomBrowserCard, along with handler
 * objects built from the current parameters and from MutableState holders that outside code also
 * reads and writes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.resolveRomTrophyIconOptions
import com.calnovik.roms.RomItem
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

/**
 * Holds every input for one composition pass; invoke is called per lazy-list item with that item's
 * index, and the MutableState fields are shared holders that the handlers can read or write after
 * this pass.
 */
private class RomBrowserTile(
    private val items: List<RomItem>,
    private val focusedIndexForScale: Int,
    private val xmbNeighborDistance: Int,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val xmbBaseTileHeight: androidx.compose.ui.unit.Dp,
    private val focusRequesters: androidx.compose.runtime.snapshots.SnapshotStateMap<String, androidx.compose.ui.focus.FocusRequester>,
    private val folderTargets: Map<String, Any>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
    private val xmbExitProgress: Float,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val xmbEntryOffsetPx: Float,
    private val selectedRomId: String?,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val displayedRoms: List<RomItem>,
    private val deliverRomFocus: (String) -> Unit,
    private val onShowRetroAchievements: (String) -> Unit,
    private val onShowGameInfo: (String) -> Unit,
    private val virtualFocusedRomId: androidx.compose.runtime.MutableState<String?>,
    private val xmbContextFocused: androidx.compose.runtime.MutableState<Boolean>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: android.content.Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: androidx.compose.runtime.MutableState<String?>,
    private val currentRelativePath: androidx.compose.runtime.MutableState<String?>,
    private val focusedRom: androidx.compose.runtime.MutableState<RomItem?>,
    private val lastFocusedRomId: androidx.compose.runtime.MutableState<String?>,
    private val pendingFocusRequest: androidx.compose.runtime.MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val xmbFolderTransitionInProgress: androidx.compose.runtime.MutableState<Boolean>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: androidx.compose.runtime.MutableState<Float>,
    private val lastControllerFocusedRomId: androidx.compose.runtime.MutableState<String?>,
    private val onToggleRomVisibility: (String, Boolean) -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in items, or this throws before anything is drawn.
        val rom = items[index]
        val distance = abs(index - focusedIndexForScale)
        // Counts steps past the neighbor band, never below zero; with xmbNeighborDistance 2,
        // distance 5 gives sideStep 3.
        val sideStep = (distance - xmbNeighborDistance).coerceAtLeast(0)
        // Uses the neighbor-band scale formula at distance == xmbNeighborDistance, so tiles past
        // the band continue from the last neighbor's scale: N=1 gives 0.70, N=2 gives 0.55, N=3
        // gives 0.40, which is raised to 0.45.
        val nearScalePeak = (0.70f - (xmbNeighborDistance - 1) * 0.15f).coerceAtLeast(0.45f)
        // Same idea for alpha: the last neighbor's alpha, so N=2 gives 0.62 and tiles beyond keep
        // fading from there.
        val fadeStartAlpha = (0.82f - (xmbNeighborDistance - 1) * 0.2f).coerceAtLeast(0.4f)

        // Tiles past the neighbor distance keep shrinking and fading with every further step.
        val targetScale = when {
            distance == 0 -> 1f
            // Neighbors drop 0.15 per step from 0.70 with a floor of 0.45: distance 1 gives 0.70,
            // 2 gives 0.55, 3 gives 0.45. With N=2, distance 4 gives 0.55 - 2*0.10 = 0.35, and
            // distance 5 hits the 0.34 floor. If xmbNeighborDistance is 0, every unfocused tile
            // takes the else branch, starting at 0.85 - 0.10 = 0.75.
            distance <= xmbNeighborDistance -> (0.70f - (distance - 1) * 0.15f).coerceAtLeast(0.45f)
            else -> (nearScalePeak - sideStep * 0.10f).coerceAtLeast(0.34f)
        }
        val targetAlpha = when {
            distance == 0 -> 1f
            // Neighbors fade 0.82, 0.62, 0.42, then the floor of 0.4. Beyond the band with N=2,
            // distance 4 gives 0.62 - 2*0.14 = 0.34.
            distance <= xmbNeighborDistance -> (0.82f - (distance - 1) * 0.2f).coerceAtLeast(0.4f)
            else -> (fadeStartAlpha - sideStep * 0.14f).coerceAtLeast(0.16f)
        }
        // Both values animate toward their targets, so moving focus by one item eases every tile's
        // size and opacity instead of jumping.
        val scale by animateFloatAsState(targetValue = targetScale, label = "xmbRomTileScale")
        val alpha by animateFloatAsState(targetValue = targetAlpha, label = "xmbRomTileAlpha")
        // The focused tile is drawn above its neighbors, so its larger scaled image overlaps them
        // rather than being covered.
        val zIndex = if (distance == 0) 2f else if (targetAlpha > 0.02f) 1f else 0f
        // Keyed on rom.id, so a composition slot reused for a different ROM gets a new requester
        // instead of inheriting the old one.
        val focusRequester = remember(rom.id) { FocusRequester() }

        // Registers this tile's requester under its ROM id so code outside the tile can move focus
        // to it by id.
        DisposableEffect(rom.id) {
            focusRequesters[rom.id] = focusRequester
            onDispose {
                // Removes the entry only if it is still this exact instance; a newer tile for the
                // same id may have overwritten it, and removing that entry would drop the live
                // requester.
                if (focusRequesters[rom.id] === focusRequester) {
                    focusRequesters.remove(rom.id)
                }
            }
        }

        val isFolder = isFolderItem(folderTargets, rom)
        val isHidden = isRomHidden(hiddenFolderIds, hiddenRomIds, folderTargets, rom)
        // Skips both achievement lookups for folders, when the UI is off, or for ids already known
        // to lack achievements; the id and status then stay null.
        val shouldResolveRetroAchievement =
            showRetroAchievementsUi && !isFolder && rom.id !in romsWithoutAchievements
        val retroAchievementGameId =
            if (shouldResolveRetroAchievement) resolveRetroAchievementGameIdForRomId(rom.id) else null
        val retroAchievementStatus =
            if (shouldResolveRetroAchievement) resolveRetroAchievementStatusForRomId(rom.id) else null
        val trophyIconOptions = resolveRomTrophyIconOptions(state, rom)
        // A tile shows as mastered only when a game id resolved and that id is in masteredGameIds.
        val isMastered = retroAchievementGameId != null && retroAchievementGameId in masteredGameIds
        // Cover art is resolved only within one step past the neighbor band: with N=2, that means
        // distances 0 to 3.
        val shouldResolveCoverArt = distance <= xmbNeighborDistance + 1
        val (showBoxArt, artOffset) = resolveRomArtworkOptions(state, rom)
        val tileSizeOptions = resolveRomTileSizeOptions(state, rom)

        // The outer box always keeps the full row width and base height, so the row's layout stays
        // fixed while the inner tile scales.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(xmbBaseTileHeight)
                .zIndex(zIndex),
            contentAlignment = Alignment.CenterStart
        ) {
            Box(
                modifier = Modifier
                    .height(xmbBaseTileHeight)
                    .aspectRatio(tileSizeOptions.aspectRatio)
                    .graphicsLayer {
                        // The horizontal shift is the sum of three parts: the entry offset
                        // weighted by entry progress, up to 82dp left from exit progress, and up
                        // to 48dp right from folder-exit progress. The Animatable values are read
                        // inside the layer block, so their frame-by-frame changes update this
                        // layer rather than recomposing the tile, while xmbExitProgress is a plain
                        // Float fixed for this pass.
                        translationX = xmbEntryOffsetPx * xmbEntryProgress.value +
                            (-82.dp.toPx()) * xmbExitProgress +
                            (48.dp.toPx()) * xmbFolderExitProgress.value
                        // Scaling in the graphics layer changes only how the tile is drawn, not
                        // its measured size, so neighboring rows never shift as scale animates.
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                    }
            ) {
                // Only the first item, and only when displayedRoms is non-empty, gets enableFocus
                // set to true; every other tile passes false.
                RomBrowserCard(
                    rom = rom,
                    selected = rom.id == selectedRomId,
                    virtualFocused = useVirtualFocus && rom.id == virtualFocusedRomId.value,
                    hidden = isHidden,
                    visibilityMode = isEditing,
                    isFolder = isFolder,
                    modifier = Modifier.fillMaxSize(),
                    focusRequester = focusRequester,
                    enableFocus = index == 0 && displayedRoms.isNotEmpty(),
                    onFocused = remember(deliverRomFocus) {
                        // Remembered with only deliverRomFocus as key, so the xmbContextFocused
                        // holder captured here is kept until deliverRomFocus itself changes.
                        val currentDeliverRomFocus = deliverRomFocus
                        val currentXmbContextFocused = xmbContextFocused
                        RomBrowserTileOnFocus(currentDeliverRomFocus, currentXmbContextFocused)
                    },
                    onClick = run {
                        // Unlike onFocused, this is rebuilt on every composition, and the locals
                        // fix each parameter as it stands in this pass.
                        val currentFolderTargets = folderTargets
                        val currentBaseRoms = baseRoms
                        val currentRomLocations = romLocations
                        val currentContext = context
                        val currentUseCachedFoldersOnly = useCachedFoldersOnly
                        val currentIsEditing = isEditing
                        val currentOnRomActivated = onRomActivated
                        val currentCurrentRootUri = currentRootUri
                        val currentCurrentRelativePath = currentRelativePath
                        val currentFocusedRom = focusedRom
                        val currentLastFocusedRomId = lastFocusedRomId
                        val currentPendingFocusRequest = pendingFocusRequest
                        val currentForceXmbLayout = forceXmbLayout
                        val currentCoroutineScope = coroutineScope
                        val currentXmbFolderTransitionInProgress = xmbFolderTransitionInProgress
                        val currentXmbFolderExitProgress = xmbFolderExitProgress
                        // Plain values such as isEditing and forceXmbLayout are frozen for this
                        // pass. The MutableState holders and the Animatable are passed as objects,
                        // so the handler sees later changes to their contents.
                        RomBrowserTileOnActivate(
                            currentFolderTargets,
                            currentBaseRoms,
                            currentRomLocations,
                            currentContext,
                            currentUseCachedFoldersOnly,
                            currentIsEditing,
                            currentOnRomActivated,
                            currentCurrentRootUri,
                            currentCurrentRelativePath,
                            currentFocusedRom,
                            currentLastFocusedRomId,
                            currentPendingFocusRequest,
                            currentForceXmbLayout,
                            currentCoroutineScope,
                            currentXmbFolderTransitionInProgress,
                            currentXmbFolderExitProgress,
                        )
                    },
                    onLongPress = run {
                        val currentOnRomLongPressed = onRomLongPressed
                        val currentFolderTargets = folderTargets
                        // Gets the long-press callback together with folderTargets from this pass,
                        // rebuilt on each composition like onClick.
                        RomBrowserTileOnLongPress(currentOnRomLongPressed, currentFolderTargets)
                    },
                    onShowRetroAchievements = onShowRetroAchievements,
                    onShowGameInfo = onShowGameInfo,
                    onFocusChanged = run {
                        // Captures this tile's rom, so the focus-change handler always refers to
                        // the ROM shown when it was built.
                        val currentRom = rom
                        val currentXmbContextFocused = xmbContextFocused
                        val currentInteractionMode = interactionMode
                        val currentAllowAutoFocus = allowAutoFocus
                        val currentContainerOffset = containerOffset
                        val currentLastFocusedRomId = lastFocusedRomId
                        val currentLastControllerFocusedRomId = lastControllerFocusedRomId
                        val currentFocusedRom = focusedRom
                        RomBrowserTileOnFocusChange(
                            currentRom,
                            currentXmbContextFocused,
                            currentInteractionMode,
                            currentAllowAutoFocus,
                            currentContainerOffset,
                            currentLastFocusedRomId,
                            currentLastControllerFocusedRomId,
                            currentFocusedRom,
                        )
                    },
                    onToggleVisibility = run {
                        val currentOnToggleRomVisibility = onToggleRomVisibility
                        val currentRom = rom
                        // isHidden is copied as computed in this pass, so the toggle handler
                        // receives the visibility as this composition saw it.
                        val currentHidden = isHidden
                        RomBrowserTileOnToggleVisibility(
                            currentOnToggleRomVisibility,
                            currentRom,
                            currentHidden,
                        )
                    },
                    retroAchievementStatus = retroAchievementStatus,
                    retroAchievementGameId = retroAchievementGameId,
                    trophyIconCorner = trophyIconOptions.corner,
                    trophyIconAlpha = trophyIconOptions.alpha,
                    trophyIconMastered = isMastered,
                    aspectRatio = tileSizeOptions.aspectRatio,
                    useCustomIconSize = tileSizeOptions.useCustomIconSize,
                    showBoxArt = showBoxArt,
                    artOffset = artOffset,
                    shouldResolveCoverArt = shouldResolveCoverArt,
                )
            }
        }
    }
}

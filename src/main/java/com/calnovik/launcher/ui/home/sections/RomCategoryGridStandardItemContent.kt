/*
 * Renders one tile of a horizontal category row, where each tile shrinks, fades and is pushed
 * sideways according to its distance from the focused index. The tile is either the add-category
 * tile or a tab tile with a platform icon. The class holds the shared state and callbacks, and its
 * invoke is called once per lazy item index. The focused tile copies its row position, icon and
 * label into shared MutableStates so an overlay copy can be drawn, and it hides itself while the
 * enter or return animation runs. Each tile registers its FocusRequester in the shared map by id
 * and removes it on dispose.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter

import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.launcher.ui.home.shared.rememberPlatformIconPainter
import com.calnovik.settings.LauncherTabFilter

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Many constructor values are caller-owned MutableStates, an Animatable or a SnapshotStateMap that
 * this class writes to, so overlay and focus state persist across tiles and recompositions.
 */
class RomCategoryGridStandardItemContent(
    private val items: List<String>,
    private val focusedIndexForScale: Int,
    private val xmbNeighborDistance: Int,
    private val xmbFocusedTileScale: Float,
    private val xmbBaseTileSize: Dp,
    private val density: Density,
    private val xmbItemSpacing: Dp,
    private val addCategoryLabel: String?,
    private val addCategorySelection: RomCategorySelection?,
    private val tabsById: Map<String, BrowserTabState>,
    private val romsByTab: Map<String, List<RomCategorySelection>>,
    private val showAddCategoryButton: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val isEditing: Boolean,
    private val editModeWiggleDegrees: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val xmbFocusedTileRowOffset: MutableState<Float>,
    private val xmbOverlayIcon: MutableState<androidx.compose.ui.graphics.painter.Painter?>,
    private val xmbOverlayHasResolvedIcon: MutableState<Boolean>,
    private val xmbOverlayLabel: MutableState<String?>,
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val useVirtualFocus: Boolean,
    private val virtualFocusedKey: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val xmbEnterInProgress: MutableState<Boolean>,
    private val onAddCategory: () -> Unit,
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val xmbContainerOffset: MutableState<Float>,
    private val lastFocusedCategoryId: MutableState<String?>,
    private val focusedTile: MutableState<String?>,
    private val controllerGrabbedKey: MutableState<String?>,
    private val onCategoryLongPress: (BrowserTabState) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val id = items[index]
        // Distance is counted in item positions, for example index 5 with focusedIndexForScale 3
        // gives distance 2 and farDistance 0 when xmbNeighborDistance is 2.
        val distance = abs(index - focusedIndexForScale)
        val farDistance = (distance - xmbNeighborDistance).coerceAtLeast(0)
        // These start values equal the neighbor-branch scale and alpha at distance
        // xmbNeighborDistance, so far tiles continue shrinking from the last neighbor's value;
        // with xmbNeighborDistance 2 they are 0.77 and 0.62.
        val neighborStartScale = (0.9f - (xmbNeighborDistance - 1) * 0.13f).coerceAtLeast(0.56f)
        val farStartScale = (0.8f - (xmbNeighborDistance - 1) * 0.18f).coerceAtLeast(0.4f)
        val isFocused = distance == 0
        val scale = when {
            isFocused -> xmbFocusedTileScale
            // Neighbors step down by 0.13 per position: distance 1 gives 0.9, 2 gives 0.77, 3
            // gives 0.64, and 4 would give 0.51, which is raised to the 0.56 floor.
            distance <= xmbNeighborDistance -> (0.9f - (distance - 1) * 0.13f).coerceAtLeast(0.56f)
            else -> (neighborStartScale - farDistance * 0.1f).coerceAtLeast(0.4f)
        }
        val alpha = when {
            isFocused -> 1f
            // Alpha drops by 0.18 per neighbor step (0.8, 0.62, 0.44, then a floor of 0.4), and
            // far tiles drop by 0.14 per step down to 0.18.
            distance <= xmbNeighborDistance -> (0.8f - (distance - 1) * 0.18f).coerceAtLeast(0.4f)
            else -> (farStartScale - farDistance * 0.14f).coerceAtLeast(0.18f)
        }
        // Focus moves change the targets, and animating them makes tiles ease between sizes and
        // opacities instead of jumping.
        val animatedScale by animateFloatAsState(targetValue = scale, label = "xmbTileScale")
        val animatedAlpha by animateFloatAsState(targetValue = alpha, label = "xmbTileAlpha")
        // Extra distance needed so the enlarged focused tile doesn't overlap its direct neighbors.
        val neighborGap = remember(xmbBaseTileSize, density) {
            // Example at density 1 with a 100dp base, focused scale 1.8 and 16dp spacing: 90 + 45
            // - 116 = 19, clamped at zero, plus 4dp gives a 23dp gap.
            with(density) {
                val focusedHalf = (xmbBaseTileSize * xmbFocusedTileScale) / 2f
                val neighborHalf = (xmbBaseTileSize * 0.9f) / 2f
                val spacingSum = xmbBaseTileSize + xmbItemSpacing
                (focusedHalf.toPx() + neighborHalf.toPx() - spacingSum.toPx()).coerceAtLeast(0f) + 4.dp.toPx()
            }
        }
        // Only the three tiles on each side are pushed, with the push fading as 1, 0.55, 0.3, so
        // tiles beyond them stay at their laid-out position.
        val offsetMagnitude = when (distance) {
            1 -> 1f
            2 -> 0.55f
            3 -> 0.3f
            else -> 0f
        }
        // Tiles before the focused index move left and tiles after it move right, opening room
        // around the enlarged focused tile.
        val rowOffset = when {
            index < focusedIndexForScale -> -neighborGap * offsetMagnitude
            index > focusedIndexForScale -> neighborGap * offsetMagnitude
            else -> 0f
        }
        // The focused tile is drawn above its neighbors so its enlarged scale overlaps them rather
        // than being covered.
        val zIndex = when {
            isFocused -> 2f
            alpha > 0.02f -> 1f
            else -> 0f
        }
        val tileModifier = Modifier
            .fillMaxWidth()
            .zIndex(zIndex)
        val alignment = Alignment.CenterStart

        Box(
            modifier = tileModifier,
            contentAlignment = alignment
        ) {
            // "add-category" is a reserved item id that renders the add button instead of looking
            // up a tab.
            if (id == "add-category") {
                val label = addCategoryLabel ?: stringResource(R.string.browser_add_tab)
                // When the caller supplies no selection, one is built with count 0 and no preview
                // ROMs so focus callbacks still receive a value.
                val selection = addCategorySelection ?: RomCategorySelection(
                    id = "add-category",
                    label = label,
                    count = 0,
                    previewRoms = emptyList(),
                    isAddCategory = true
                )
                // The add tile shares initialFocusRequester under its fixed key, so initial focus
                // goes to it whenever it is shown.
                DisposableEffect(Unit) {
                    focusRequesters["add-category"] = initialFocusRequester
                    onDispose {
                        focusRequesters.remove("add-category")
                    }
                }
                val painter = rememberVectorPainter(Icons.Outlined.Add)
                // Only the focused tile publishes its root-relative y position, painter and label,
                // and it does this on every layout pass so the overlay follows it.
                Box(
                    modifier = Modifier
                        .size(xmbBaseTileSize)
                        .onGloballyPositioned { coordinates ->
                            if (isFocused) {
                                xmbFocusedTileRowOffset.value = coordinates.positionInRoot().y
                                xmbOverlayIcon.value = painter
                                xmbOverlayHasResolvedIcon.value = true
                                xmbOverlayLabel.value = label
                            }
                        }
                        .graphicsLayer {
                            scaleX = animatedScale
                            scaleY = animatedScale
                            // The focused tile is hidden while its overlay copy is animating.
                            val overlayActive = isFocused && xmbOverlayIcon.value != null &&
                                (xmbEnterProgress.value > 0f ||
                                    (xmbReturnInProgress.value && xmbReturnProgress.value < 1f))
                            // Zero alpha hides the real tile while the overlay copy animates in
                            // its place, and animatedAlpha is used otherwise.
                            this.alpha = if (overlayActive) 0f else animatedAlpha
                            translationX = rowOffset
                        }
                ) {
                    RomCategoryCard(
                        title = label,
                        painter = painter,
                        isSelected = false,
                        onClick = {
                            coroutineScope.launch {
                                // The return flag is cleared first, then enter progress restarts
                                // from 0. animateTo suspends until it reaches 1, so onAddCategory
                                // runs only after the enter animation finishes.
                                xmbReturnInProgress.value = false
                                xmbEnterInProgress.value = true
                                xmbEnterProgress.snapTo(0f)
                                xmbEnterProgress.animateTo(1f)
                                xmbEnterInProgress.value = false
                                onAddCategory()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        focusRequester = initialFocusRequester,
                        isFocusable = false,
                        onFocus = { focused, tileOffset ->
                            if (focused) {
                                // Focus records the container offset and id in shared state before
                                // notifying the caller, so listeners see the updated values.
                                xmbContainerOffset.value = tileOffset
                                lastFocusedCategoryId.value = selection.id
                                focusedTile.value = selection.id
                                onCategoryFocused(selection)
                            }
                        },
                        isVirtuallyFocused = useVirtualFocus && virtualFocusedKey.value == selection.id
                    )
                }
            } else {
                // An id with no matching tab renders an empty box, because the composable returns
                // early.
                val tab = tabsById[id] ?: return
                val tabFilter = tab.filter
                val platformFilter = tabFilter as? LauncherTabFilter.Platform
                // A tab with no entry in romsByTab gets an empty list, and the preview holds at
                // most the first three ROMs.
                val roms = romsByTab[tab.id].orEmpty()
                val previewRoms = remember(roms) { roms.take(3) }
                // The selection is rebuilt only when one of its source values changes, so
                // onCategoryFocused receives a stable object between recompositions.
                val selection = remember(tab.id, tab.label, tab.badgeCount, platformFilter, previewRoms) {
                    RomCategorySelection(
                        id = tab.id,
                        label = tab.label,
                        count = tab.badgeCount,
                        platformId = platformFilter?.platformId ?: tab.id,
                        emulatorFileName = platformFilter?.emulatorName,
                        previewRoms = previewRoms
                    )
                }
                val platformAssets = rememberPlatformAssets(tab.label, platformFilter?.platformId ?: tab.id)
                // Without an icon file, the bundled no-console drawable is used directly.
                val painter = if (platformAssets.iconFile != null) {
                    rememberPlatformIconPainter(tab.label, platformFilter?.platformId ?: tab.id, assets = platformAssets)
                } else {
                    painterResource(id = R.drawable.no_console_icon)
                }
                // Coil painters in the Error or Empty state count as failed, so they fall back as
                // well; a non-Coil painter has a null state and is not counted as failed.
                val painterState = (painter as? AsyncImagePainter)?.state
                val painterIsFallback = painterState is AsyncImagePainter.State.Error ||
                    painterState is AsyncImagePainter.State.Empty
                // iconIsRaster also controls isSelected on the card and tells the overlay whether
                // it has a real icon.
                val iconIsRaster = platformAssets.iconFile != null && !painterIsFallback
                val cardPainter = if (iconIsRaster) {
                    painter
                } else {
                    painterResource(id = R.drawable.no_console_icon)
                }
                val tabFocusRequester = remember(tab.id) { FocusRequester() }
                // When the add tile is hidden, the first tab takes initialFocusRequester so
                // initial focus still lands on the first item.
                val cardFocusRequester = if (!showAddCategoryButton && index == 0) {
                    initialFocusRequester
                } else {
                    tabFocusRequester
                }
                // Keying on cardFocusRequester re-registers the map entry when the tab switches
                // between the initial and its own requester.
                DisposableEffect(tab.id, cardFocusRequester) {
                    focusRequesters[tab.id] = cardFocusRequester
                    onDispose {
                        focusRequesters.remove(tab.id)
                    }
                }
                val isGrabbed = controllerGrabbedKey.value == tab.id
                // Kotlin's % keeps the sign, so a hashCode of 4 gives 0 and 1f, while -3 gives -1
                // and -1f; tabs therefore tilt in opposite directions in a way that stays fixed
                // for each id.
                val wiggleDirection = remember(tab.id) { if (tab.id.hashCode() % 2 == 0) 1f else -1f }
                // A grabbed tile stops wiggling while the others keep wiggling in edit mode.
                val wiggleDegrees = if (isEditing && !isGrabbed) editModeWiggleDegrees * wiggleDirection else 0f
                Box(
                    modifier = Modifier
                        .size(xmbBaseTileSize)
                        .onGloballyPositioned { coordinates ->
                            if (isFocused) {
                                xmbFocusedTileRowOffset.value = coordinates.positionInRoot().y
                                xmbOverlayIcon.value = cardPainter
                                xmbOverlayHasResolvedIcon.value = iconIsRaster
                                xmbOverlayLabel.value = tab.label
                            }
                        }
                        .graphicsLayer {
                            scaleX = animatedScale
                            scaleY = animatedScale
                            // The focused tile is hidden while its overlay copy is animating.
                            val overlayActive = isFocused && xmbOverlayIcon.value != null &&
                                (xmbEnterProgress.value > 0f ||
                                    (xmbReturnInProgress.value && xmbReturnProgress.value < 1f))
                            this.alpha = if (overlayActive) 0f else animatedAlpha
                            translationX = rowOffset
                        }
                ) {
                    RomCategoryCard(
                        title = tab.label,
                        painter = cardPainter,
                        isSelected = iconIsRaster,
                        isGrabbed = isGrabbed,
                        wiggleDegrees = wiggleDegrees,
                        onClick = {
                            coroutineScope.launch {
                                // This follows the same order as the add tile: restart the enter
                                // animation, wait for it to finish, then select.
                                xmbReturnInProgress.value = false
                                xmbEnterInProgress.value = true
                                xmbEnterProgress.snapTo(0f)
                                xmbEnterProgress.animateTo(1f)
                                xmbEnterInProgress.value = false
                                // The tab is looked up again by id, and the callback is skipped if
                                // that id is no longer in tabsById.
                                tabsById[tab.id]?.let(onCategorySelected)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        onLongClick = { onCategoryLongPress(tab) },
                        focusRequester = cardFocusRequester,
                        isFocusable = false,
                        onFocus = { focused, tileOffset ->
                            if (focused) {
                                xmbContainerOffset.value = tileOffset
                                lastFocusedCategoryId.value = tab.id
                                focusedTile.value = tab.id
                                // The remembered selection is passed here, so listeners receive
                                // its preview ROMs and platform fields.
                                onCategoryFocused(selection)
                            }
                        },
                        isVirtuallyFocused = useVirtualFocus && virtualFocusedKey.value == tab.id
                    )
                }
            }
        }
    }

}

package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Item content for the vertical ROM carousel, called once per lazy list slot. It holds every value
 * the item box needs so the lazy list can take one callable instead of a long lambda capture list.
 */
internal class RomBrowserSurfaceItemContent(
    private val items: List<RomItem>,
    private val focusedVerticalCarouselIndex: Int,
    private val maxScale: Float,
    private val configuredVerticalNeighbors: Int,
    private val minScale: Float,
    private val itemHeight: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, FolderTarget>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val verticalArtworkSize: Dp,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> String?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementsGameStatus?,
    private val browserState: BrowserUiState,
    private val masteredGameIds: Set<String>,
    private val playtimeLabel: String,
    private val playtimeValue: String,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val onRomFocused: (RomItem) -> Unit,
    private val onShowRetroAchievements: (RomItem) -> Unit,
    private val onShowGameInfo: (RomItem) -> Unit,
    private val useTitleImageForCarousel: Boolean,
    private val verticalPrefetchRange: State<IntRange>,
    private val virtualFocusedRomId: MutableState<String?>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUri: MutableState<String>,
    private val currentRelativePath: MutableState<String>,
    private val focusedRom: MutableState<FocusedRom?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val pendingFocusRequest: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgress: MutableState<Boolean>,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val onToggleRomVisibility: (String, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            // index must be within items; the lazy list supplies indices from the same list, so a
            // list change between count and call would throw.
            val item = items[index]
            val itemKey = item.id
            // Keyed on the ROM id so a slot reused for a different ROM gets a fresh requester
            // rather than inheriting the previous item's focus target.
            val focusRequester = remember(itemKey) { FocusRequester() }
            // Registers the requester under the ROM id while the item is composed and removes it
            // on dispose, so focusRequesters only ever holds entries for items currently on
            // screen.
            DisposableEffect(item.id) {
                focusRequesters[item.id] = focusRequester
                onDispose { focusRequesters.remove(item.id) }
            }
            // Folder and hidden status of this item
            val isFolder = romBrowserSurfaceIsFolderItem(folderTargets, item)
            // Hidden status looks at folder and ROM id sets plus folder targets, so a ROM can read
            // as hidden through either set.
            val isHidden = romBrowserSurfaceIsRomHidden(hiddenFolderIds, hiddenRomIds, folderTargets, item)
            
            // Scale, z-order and transform origin follow the distance to the focused index
            val distance = abs(index - focusedVerticalCarouselIndex)
            // Only the item at the focused index gets distance zero; all others are neighbors or
            // far items.
            val isFocused = distance == 0
            // Neighbors shrink by 0.16 per step after the first, clamped at minScale. Example:
            // distance 1 gives 0.94, distance 2 gives 0.78, distance 3 gives 0.62. Items beyond
            // configuredVerticalNeighbors drop to a fixed 0.5, which ignores minScale.
            val targetScale = when {
                isFocused -> maxScale
                distance <= configuredVerticalNeighbors -> {
                    val step = (distance - 1) * 0.16f
                    (0.94f - step).coerceAtLeast(minScale)
                }
                else -> 0.5f
            }
            // Animating over 220 ms keeps scale changes smooth as focus moves instead of jumping
            // when focusedVerticalCarouselIndex changes.
            val scale = animateFloatAsState(
                targetValue = targetScale,
                animationSpec = tween(220),
                label = "verticalCarouselScale"
            )
            // Focused item draws above neighbors and neighbors above far items, so enlarged
            // artwork overlaps its smaller siblings rather than being covered.
            val zIndex = if (isFocused) 2f else if (distance <= configuredVerticalNeighbors) 1f else 0f
            // The focused item scales from its center; others scale from their left edge so
            // shrunken items stay aligned to the start of the row.
            val transformOrigin = if (isFocused) TransformOrigin(0.5f, 0.5f) else TransformOrigin(0f, 0.5f)
            
            // Fixed height per item regardless of scale, so list layout and scroll positions do
            // not change while scale animates; scaling is purely visual.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .zIndex(zIndex),
            ) {
                // All state and callbacks are passed through; activation, long press and focus
                // bounds are handled below this box.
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
                    browserState = browserState,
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

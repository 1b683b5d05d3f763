/*
 * Turns key events on the ROM category grid into either tile reordering or focus movement. When
 * controller reorder is allowed, pressing face A grabs the focused tile. While it is held, d-pad
 * presses swap it with a neighbour in the shared order state, and releasing A drops it and
 * persists the order if it changed. Otherwise, key-down d-pad presses move focus: the single-row
 * layout steps through keyOrder and scrolls its LazyRow in a coroutine, while the multi-row layout
 * hands off to the shared grid focus navigation. The handler reads and writes Compose state owned
 * by its caller, and it cancels any earlier scroll job before starting a new one.
 */
package com.calnovik.launcher.ui.home.sections

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.GridScrollAxis
import com.calnovik.launcher.ui.home.handleGridFocusNavigation
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.resolveGridTargetKey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Key handler for the standard ROM category grid.
 *
 * Handles controller reorder (face A grabs the focused tile, the d-pad
 * moves it) and regular directional focus navigation for both the
 * single-row and the multi-row layout.
 */
internal class GridNavigationKeyHandler(
    private val allowControllerReorder: Boolean,
    private val swapAbXy: Boolean,
    private val isSingleRowGrid: Boolean,
    private val keyOrder: List<String>,
    private val gridFocusModel: GridFocusModel,
    private val gridScrollAxis: GridScrollAxis,
    private val coroutineScope: CoroutineScope,
    private val gridState: LazyGridState,
    private val navigationLogTag: String,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val gridNavigationState: GridFocusNavigationState,
    private val whichTile: MutableState<FocusCursorInfo?>,
    private val whichCategory: MutableState<String?>,
    private val desiredFocusKey: State<String?>,
    private val whichGrabbed: MutableState<String?>,
    private val whichOrder: MutableState<List<String>>,
    private val tabs: List<BrowserTabState>,
    private val onUpdatePlatformTabOrder: (List<String>) -> Unit,
    private val onUpdateAppTabOrder: (List<String>) -> Unit,
    private val tabOrderDirty: MutableState<Boolean>,
    private val reorderScrollJob: MutableState<Job?>,
    private val singleRowState: LazyListState,
    private val navScrollJob: MutableState<Job?>,
    private val useVirtualFocus: Boolean,
    private val orderedTabs: List<BrowserTabState>,
) : (KeyEvent) -> Boolean {

    /**
     * Returning false lets the event propagate. Here that happens for non-key-down events and for
     * keys that map to no grid direction; the multi-row path returns whatever the shared
     * navigation decides.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        if (allowControllerReorder) {
            val keyCodeNow = event.keyCode
            // The focus key is chosen in priority order: the tile under the cursor, then the
            // tracked category, then the requested focus key. All three may be null.
            val focusedTileKeyNow = whichTile.value?.id
                ?: whichCategory.value
                ?: desiredFocusKey.value
            // Face A key-down and key-up are consumed here whatever their outcome, so they do not
            // reach other handlers while reorder is enabled.
            if (LauncherInputKeys.isFaceAKey(keyCodeNow)) {
                when (KeyEvent(event).type) {
                    KeyEventType.KeyDown -> {
                        // Ignoring auto-repeat and any existing grab means holding A grabs only
                        // once, though the repeats are still consumed.
                        if (event.repeatCount != 0) return true
                        if (whichGrabbed.value != null) return true
                        val targetKey = focusedTileKeyNow ?: return true
                        // The add-category tile can never be grabbed.
                        if (targetKey == "add-category") return true
                        // Only keys present in the current order can be grabbed; any other key is
                        // consumed without effect.
                        if (whichOrder.value.contains(targetKey)) {
                            whichGrabbed.value = targetKey
                            whichCategory.value = targetKey
                        }
                        return true
                    }

                    KeyEventType.KeyUp -> {
                        if (whichGrabbed.value != null) {
                            whichGrabbed.value = null
                            // The grab is cleared first. persistOrderIfDirty is then given both
                            // order callbacks and the dirty flag that successful swaps below set.
                            persistOrderIfDirty(
                                tabs = tabs,
                                onPlatformCategoryOrderChange = onUpdatePlatformTabOrder,
                                onCategoryOrderChange = onUpdateAppTabOrder,
                                dirty = tabOrderDirty,
                                tabOrder = whichOrder,
                            )
                        }
                        return true
                    }
                }
            }

            val grabbed = whichGrabbed.value
            // While a tile is held, d-pad key-downs move that tile instead of focus.
            if (grabbed != null) {
                if (KeyEvent(event).type != KeyEventType.KeyDown) return false
                val direction = resolveGridDirection(keyEvent, swapAbXy) ?: return false
                val targetKey = if (isSingleRowGrid) {
                    // LazyRow: +1/-1 neighbor (no column wrap).
                    val currentIndex = keyOrder.indexOf(grabbed).takeIf { it >= 0 }
                        ?: return true
                    // keyOrder is non-empty here because indexOf found the grabbed key, so the
                    // clamp range is valid. For example, with five keys and the grabbed tile at
                    // index 0, Left gives -1, which clamps to 0. That resolves back to the grabbed
                    // key and is dropped by the equality check below. Up and Down keep the index
                    // unchanged.
                    val targetIndex = when (direction) {
                        GridNavDirection.Left -> currentIndex - 1
                        GridNavDirection.Right -> currentIndex + 1
                        else -> currentIndex
                    }.coerceIn(0, keyOrder.lastIndex)
                    keyOrder.getOrNull(targetIndex)
                } else {
                    // LazyVerticalGrid: resolve the neighbour geometrically,
                    // the same way the focus move branch below does.
                    resolveGridTargetKey(
                        direction = direction,
                        currentKey = grabbed,
                        model = gridFocusModel,
                        axis = gridScrollAxis,
                    )
                }
                if (targetKey.isNullOrBlank()) return true
                if (targetKey == grabbed) return true
                if (targetKey == "add-category") return true

                // This is read before the swap. The target's item index is where the grabbed tile
                // lands once the keys trade places, so it is the index to scroll to. It is -1 if
                // the model has no node for the target.
                val targetIndex = gridFocusModel.nodes[targetKey]?.itemIndex ?: -1
                // Only a successful swap marks the order dirty and starts a scroll; a failed swap
                // still consumes the key.
                if (swapTabOrderByKey(whichOrder, grabbed, targetKey)) {
                    tabOrderDirty.value = true
                    // Keep the focus tracking on the moved tile.
                    whichCategory.value = grabbed

                    // Cancelling the previous job keeps rapid moves from running overlapping
                    // scrolls.
                    reorderScrollJob.value?.cancel()
                    reorderScrollJob.value = coroutineScope.launch {
                        gridNavigationScroll(
                            event = event,
                            isSingleRowGrid = isSingleRowGrid,
                            singleRowState = singleRowState,
                            targetIndex = targetIndex,
                            model = gridFocusModel,
                            key = grabbed,
                            direction = direction,
                            gridState = gridState,
                            axis = gridScrollAxis,
                            focusRequesters = focusRequesters,
                        )
                    }
                }
                return true
            }
        }

        // Normal focus navigation acts only on key-down.
        if (KeyEvent(event).type != KeyEventType.KeyDown) return false
        val direction = resolveGridDirection(keyEvent, swapAbXy) ?: return false
        val currentKey = whichTile.value?.id
            ?: whichCategory.value
            ?: desiredFocusKey.value
        if (isSingleRowGrid) {
            // Without a focus key there is nothing to step from, so the key is consumed without
            // moving focus.
            if (currentKey == null) return true
            // LazyRow: step by +1/-1 through keyOrder; other directions are a no-op.
            val currentIndex = keyOrder.indexOf(currentKey).takeIf { it >= 0 } ?: return true
            val targetIndex = when (direction) {
                GridNavDirection.Left -> currentIndex - 1
                GridNavDirection.Right -> currentIndex + 1
                else -> currentIndex
            }.coerceIn(0, keyOrder.lastIndex)
            // Edges and Up/Down presses stop here. For example, at the last of five items, Right
            // gives 5, which clamps to 4 and equals the current index.
            if (targetIndex == currentIndex) return true
            val targetKey = keyOrder.getOrNull(targetIndex) ?: return true
            // The repeat count is copied before launching, so the coroutine chooses between
            // animating and jumping based on this press.
            val repeatCount = event.repeatCount
            // Cancelling the previous job means only the latest press scrolls and requests focus.
            navScrollJob.value?.cancel()
            navScrollJob.value = coroutineScope.launch {
                singleRowNavigation(
                    singleRowState,
                    targetIndex,
                    currentIndex,
                    direction,
                    repeatCount,
                    focusRequesters,
                    targetKey,
                )
            }
            return true
        }
        // These values feed only the debug log below; none of them are passed on to the navigation
        // call.
        val targetKey = currentKey?.let { resolveGridTargetKey(direction, it, gridFocusModel, gridScrollAxis) }
        val currentIndex = currentKey?.let { gridFocusModel.nodes[it]?.itemIndex } ?: -1
        val targetIndex = targetKey?.let { gridFocusModel.nodes[it]?.itemIndex } ?: -1
        val targetVisible = targetIndex >= 0 && gridState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
        // willScroll is true when the target exists in the model but is not among the grid's
        // visible items.
        val willScroll = targetIndex >= 0 && !targetVisible
        Log.d(
            navigationLogTag,
            "direction=$direction currentKey=$currentKey currentIndex=$currentIndex " +
                "targetKey=$targetKey targetIndex=$targetIndex " +
                "columns=${gridFocusModel.columns} listSize=${keyOrder.size} willScroll=$willScroll",
        )
        // The last argument is a tab-switch callback built from the current virtual-focus setting,
        // the ordered tabs and the focus state.
        return handleGridFocusNavigation(
            keyEvent,
            swapAbXy,
            currentKey,
            gridFocusModel,
            focusRequesters,
            gridState,
            coroutineScope,
            gridNavigationState,
            gridScrollAxis,
            navigationLogTag,
            gridFocusTabSwitch(
                useVirtualFocus = useVirtualFocus,
                orderedTabs = orderedTabs,
                whichCategory = whichCategory,
                whichTile = whichTile,
            ),
        )
    }
}

/**
 * Scroll-and-focus step for single-row navigation outside grab mode:
 * brings the target item into view and moves focus to it.
 */
private suspend fun singleRowNavigation(
    singleRowState: LazyListState,
    targetIndex: Int,
    currentIndex: Int,
    direction: GridNavDirection,
    repeatCount: Int,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    targetKey: String,
) {
    // The index is clamped to the list's actual item count, which can differ from keyOrder's size.
    // An empty list does nothing.
    val totalItems = singleRowState.layoutInfo.totalItemsCount
    if (totalItems <= 0) return
    val coerced = targetIndex.coerceIn(0, totalItems - 1)
    // Scrolling and focusing happen only when the clamped target still lies in the pressed
    // direction. If clamping pulls it back to the current item, the function returns without
    // moving focus. For example, with three items, current index 2 and Right, the target 3 clamps
    // to 2 and is not greater than 2.
    val needsScroll = when (direction) {
        GridNavDirection.Left -> coerced < currentIndex
        GridNavDirection.Right -> coerced > currentIndex
        else -> false
    }
    if (!needsScroll) return
    // The first press animates the item toward the viewport centre. Key repeats jump with
    // scrollToItem at offset 0, so holding a direction does not queue slow animations.
    if (repeatCount <= 0) {
        animateListItemToViewportCenter(singleRowState, coerced)
    } else {
        singleRowState.scrollToItem(coerced, 0)
    }
    // Focus is requested only after the scroll finishes. The map may hold no requester for the
    // key, and any exception thrown by the request is swallowed.
    runCatching { focusRequesters[targetKey]?.requestFocus() }
}

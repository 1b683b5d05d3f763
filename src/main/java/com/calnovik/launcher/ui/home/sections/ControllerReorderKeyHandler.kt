/*
 * Handles controller key events that let the user pick up a category tab with the face A button
 * and move it up or down the list. Pressing A grabs the focused tab into controllerGrabbedKey.
 * While a tab is grabbed, Up and Down swap it with its neighbour in tabOrderIds, mark the order
 * dirty and launch a scroll that follows it. Releasing A clears the grab and persists the order.
 * Instances serve as a KeyEvent-to-Boolean callback, where true consumes the event.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan
import com.calnovik.launcher.ui.home.resolveGridDirection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ControllerReorderKeyHandler(
    private val allowControllerReorder: Boolean,
    private val fallbackFocusKey: String?,
    private val swapAbXy: Boolean,
    private val coroutineScope: CoroutineScope,
    private val lastFocusedCategoryId: MutableState<String?>,
    private val desiredFocusKey: State<String?>,
    private val controllerGrabbedKey: MutableState<String?>,
    private val tabOrderIds: MutableState<List<String>>,
    private val tabs: List<BrowserTabState>,
    private val onUpdatePlatformTabOrder: (List<String>) -> Unit,
    private val onUpdateAppTabOrder: (List<String>) -> Unit,
    private val tabOrderDirty: MutableState<Boolean>,
    private val reorderScrollJob: MutableState<Job?>,
    private val listState: LazyListState,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
) : (KeyEvent) -> Boolean {
    /**
     * Returns false to let the event pass on and true to consume it; when reordering is disabled,
     * every event passes through.
     */
    override fun invoke(evt: KeyEvent): Boolean {
        if (!allowControllerReorder) return false
        val nativeEvent = evt.nativeKeyEvent
        val keyCode = nativeEvent.keyCode
        // The focused key is the first non-null of the last focused category, the desired focus
        // key and fallbackFocusKey.
        val currentKey =
            lastFocusedCategoryId.romCategoryGridStandardLambda7()
                ?: desiredFocusKey.romCategoryGridStandardLambda49()
                ?: fallbackFocusKey
        val grabbedKey = controllerGrabbedKey.romCategoryGridStandardLambda16()

        if (LauncherInputKeys.isFaceAKey(keyCode)) {
            if (evt.type == KeyEventType.KeyDown) {
                // Auto-repeats from holding A are consumed without effect, so only the first press
                // can grab, and a second grab is refused while one is held.
                if (nativeEvent.repeatCount != 0) return true
                if (grabbedKey != null) return true
                // The add-category entry and any key not in tabOrderIds can't be grabbed, but
                // these presses are still consumed.
                if (currentKey == null || currentKey == "add-category") return true
                if (!tabOrderIds.romCategoryGridStandardLambda23().contains(currentKey)) return true
                controllerGrabbedKey.romCategoryGridStandardLambda17(currentKey)
                lastFocusedCategoryId.romCategoryGridStandardLambda8(currentKey)
                return true
            }
            // Releasing A drops the grab and saves the order; A key-ups with nothing grabbed are
            // consumed too, and other A event types pass through.
            if (evt.type == KeyEventType.KeyUp) {
                if (grabbedKey != null) {
                    controllerGrabbedKey.romCategoryGridStandardLambda17(null)
                    // Persist the new tab order if it changed while grabbed.
                    romCategoryGridStandardPersistOrderIfDirty(
                        tabs,
                        onUpdatePlatformTabOrder,
                        onUpdateAppTabOrder,
                        tabOrderDirty,
                        tabOrderIds,
                    )
                }
                return true
            }
            return false
        }

        // Without a grab, non-A keys are left for normal navigation.
        if (grabbedKey == null) return false
        if (evt.type != KeyEventType.KeyDown) return false

        val direction = resolveGridDirection(evt, swapAbXy) ?: return false
        // Only Up and Down move the tab; Left, Right and any other direction map to 0 and pass
        // through.
        val delta = when (direction) {
            GridNavDirection.Up -> -1
            GridNavDirection.Down -> 1
            else -> 0
        }
        if (delta == 0) return false

        val fromIndex = tabOrderIds.romCategoryGridStandardLambda23().indexOf(grabbedKey)
        if (fromIndex < 0) return true
        // The target is clamped to the list ends: with fromIndex 0 and delta -1 it stays 0, toKey
        // equals the grabbed key, and the press is consumed without a swap.
        val toIndex =
            (fromIndex + delta)
                .coerceIn(0, tabOrderIds.romCategoryGridStandardLambda23().lastIndex)
        val toKey = tabOrderIds.romCategoryGridStandardLambda23()[toIndex]
        if (toKey == grabbedKey) return true

        val swapped = romCategoryGridStandardSwapTabOrderByKey(tabOrderIds, grabbedKey, toKey)
        if (swapped) {
            // The dirty flag is what makes the A release persist the new order.
            tabOrderDirty.romCategoryGridStandardLambda20(true)
            lastFocusedCategoryId.romCategoryGridStandardLambda8(grabbedKey)

            // A newer move cancels the previous scroll so scrolls from fast presses don't overlap.
            reorderScrollJob.romCategoryGridStandardLambda26()?.cancel()
            reorderScrollJob.romCategoryGridStandardLambda27(
                coroutineScope.launch {
                    val totalItems = listState.layoutInfo.totalItemsCount
                    if (totalItems <= 0) return@launch
                    // The target is clamped again to the lazy list's own item count, which is read
                    // separately from tabOrderIds.
                    val newIndex = toIndex.coerceIn(0, totalItems - 1)
                    val reorderScrollPlan =
                        listState.computeListNavScrollPlan("RomCategoryListReorder",
                            oldIndex = fromIndex,
                            newIndex = newIndex,
                            direction = direction,
                            repeatCount = nativeEvent.repeatCount
                        )
                    executeHomeNavScrollPlan(reorderScrollPlan, listState)
                    // Focus returns to the moved tab after scrolling; any exception from
                    // requestFocus is swallowed so it can't escape the coroutine.
                    runCatching { focusRequesters[grabbedKey]?.requestFocus() }
                },
            )
        }

        return true
    }
}

/*
 * Handles key events for the XMB category list and returns true when it consumes an event. Each
 * event first picks a focus key, then goes through three stages in order: the A key grabs or
 * releases a category for controller reordering, arrows move a grabbed key within tabOrderIds, and
 * otherwise activate or Right starts the enter transition while Up and Down move focus along
 * keyOrder. State is shared with the caller through state holders, and this handler writes
 * lastFocusedCategory, controllerGrabbedKey, tabOrderDirty and reorderScrollJob. Scrolling and
 * focus requests run on coroutineScope, and each new one cancels the job held in reorderScrollJob.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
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
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.resolveGridDirection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Used as a key handler, where a true result marks the event as consumed.
 */
private class HandleXmbNavigationKeyHandler(
    private val fallbackFocusKey: String?,
    private val allowControllerReorder: Boolean,
    private val swapAbXy: Boolean,
    private val showAddCategoryButton: Boolean,
    private val coroutineScope: CoroutineScope,
    private val keyOrder: List<String>,
    private val lastFocusedCategory: MutableState<String?>,
    private val focusedTile: MutableState<FocusCursorInfo?>,
    private val desiredFocusKey: State<String?>,
    private val controllerGrabbedKey: MutableState<String?>,
    private val tabOrderIds: MutableState<List<String>>,
    private val tabs: List<BrowserTabState>,
    private val onUpdatePlatformTabOrder: (List<String>) -> Unit,
    private val onUpdateAppTabOrder: (List<String>) -> Unit,
    private val tabOrderDirty: MutableState<Boolean>,
    private val reorderScrollJob: MutableState<Job?>,
    private val xmbState: LazyListState,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val xmbEnterInProgress: MutableState<Boolean>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val onAddCategory: () -> Unit,
    private val tabsById: Map<String, BrowserTabState>,
    private val onCategorySelected: (BrowserTabState) -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val keyCode = event.keyCode
        // The focus key comes from the first non-null source in this order; if all are null, the
        // event is left unhandled.
        val currentFocusedKey = lastFocusedCategory.value
            ?: focusedTile.value?.id
            ?: desiredFocusKey.value
            ?: fallbackFocusKey ?: return false

        // When reordering is allowed, every A-key event is handled here and never reaches
        // navigation.
        if (allowControllerReorder && LauncherInputKeys.isFaceAKey(keyCode)) {
            when (keyEvent.type) {
                KeyEventType.KeyDown -> {
                    // A grab happens only on the first press of the key, only when nothing is
                    // grabbed, and only for keys in tabOrderIds, so add-category is never grabbed;
                    // all rejected presses are still consumed.
                    if (event.repeatCount != 0) return true
                    if (controllerGrabbedKey.value != null) return true
                    if (currentFocusedKey == "add-category") return true
                    if (currentFocusedKey !in tabOrderIds.value) return true
                    controllerGrabbedKey.value = currentFocusedKey
                    lastFocusedCategory.value = currentFocusedKey
                    return true
                }

                // Release clears the grab and passes the dirty flag and the current order to
                // persistOrderIfDirty; KeyUp is consumed even when nothing was grabbed.
                KeyEventType.KeyUp -> {
                    if (controllerGrabbedKey.value != null) {
                        controllerGrabbedKey.value = null
                        persistOrderIfDirty(
                            tabs = tabs,
                            onPlatformCategoryOrderChange = onUpdatePlatformTabOrder,
                            onCategoryOrderChange = onUpdateAppTabOrder,
                            dirty = tabOrderDirty,
                            tabOrder = tabOrderIds
                        )
                    }
                    return true
                }

                else -> return false
            }
        }

        val grabbedKey = controllerGrabbedKey.value
        if (allowControllerReorder && grabbedKey != null) {
            // While a key is grabbed, non-KeyDown events and keys that are not directions go
            // unhandled.
            if (keyEvent.type != KeyEventType.KeyDown) return false
            val direction = resolveGridDirection(keyEvent, swapAbXy) ?: return false
            val reorderStep = when (direction) {
                GridNavDirection.Up -> -1
                GridNavDirection.Down -> 1
                else -> 0
            }
            // Left and Right are consumed but do not move the grabbed key.
            if (reorderStep == 0) return true
            val fromIndex = tabOrderIds.value.indexOf(grabbedKey)
            if (fromIndex < 0) return true
            // Example: order [a, b, c] with b grabbed and Up pressed gives fromIndex 1, toIndex 0,
            // swapKey a. With a grabbed, toIndex is clamped to 0, swapKey equals a, and nothing
            // changes.
            val toIndex = (fromIndex + reorderStep).coerceIn(0, tabOrderIds.value.lastIndex)
            val swapKey = tabOrderIds.value[toIndex]
            if (swapKey == grabbedKey) return true
            // The repeat count is read here so the coroutine uses the count from this press.
            val repeatCount = event.repeatCount
            val changed = swapTabOrderByKey(tabOrderIds, grabbedKey, swapKey)
            if (changed) {
                // Marks the order for persisting when the A key is released.
                tabOrderDirty.value = true
                lastFocusedCategory.value = grabbedKey
                // Offset by one when the add-category button is shown.
                val animatedIndex =
                    tabOrderIds.value.indexOf(grabbedKey) + if (showAddCategoryButton) 1 else 0
                // Only the latest scroll job is kept, so held or fast presses do not run
                // overlapping scrolls.
                reorderScrollJob.value?.cancel()
                reorderScrollJob.value = coroutineScope.launch {
                    reorderScrollAndFocus(
                        xmbState = xmbState,
                        animatedItemIndex = animatedIndex,
                        repeatCount = repeatCount,
                        focusRequesters = focusRequesters,
                        focusKey = grabbedKey
                    )
                }
            }
            return true
        }

        if (keyEvent.type != KeyEventType.KeyDown) return false

        // While either transition is running, key presses are consumed and do nothing (see the
        // final return).
        val enterInProgress = xmbEnterInProgress.value || xmbReturnInProgress.value
        if (!enterInProgress) {
            if (LauncherInputKeys.isActivateKey(keyCode)) {
                // Only the first press starts the transition, and held repeats are consumed.
                if (event.repeatCount == 0) {
                    triggerXmbEnter(
                        coroutineScope = coroutineScope,
                        enterInProgress = xmbEnterInProgress,
                        returnInProgress = xmbReturnInProgress,
                        animationState = xmbEnterProgress,
                        onAddCategory = onAddCategory,
                        tabsById = tabsById,
                        onCategorySelected = onCategorySelected,
                        currentFocusedKey = currentFocusedKey
                    )
                }
                return true
            }

            val direction = resolveGridDirection(keyEvent, swapAbXy) ?: return false
            // Right enters the focused category in the same way as the activate key.
            if (direction == GridNavDirection.Right) {
                if (event.repeatCount == 0) {
                    triggerXmbEnter(
                        coroutineScope = coroutineScope,
                        enterInProgress = xmbEnterInProgress,
                        returnInProgress = xmbReturnInProgress,
                        animationState = xmbEnterProgress,
                        onAddCategory = onAddCategory,
                        tabsById = tabsById,
                        onCategorySelected = onCategorySelected,
                        currentFocusedKey = currentFocusedKey
                    )
                }
                return true
            }

            val step = when (direction) {
                GridNavDirection.Up -> -1
                GridNavDirection.Down -> 1
                else -> 0
            }
            if (step == 0) return true
            // A focus key that is not in keyOrder counts as index 0, so Down then moves to index
            // 1.
            val currentIndex = keyOrder.indexOf(currentFocusedKey).takeIf { it >= 0 } ?: 0
            // Example: with four keys and focus at index 3, Down gives 4, which is clamped to 3,
            // so nextKey equals the current key and focus stays put.
            val nextIndex = (currentIndex + step).coerceIn(0, keyOrder.lastIndex)
            val nextKey = keyOrder[nextIndex]
            if (nextKey == currentFocusedKey) return true
            lastFocusedCategory.value = nextKey
            val repeatCount = event.repeatCount
            reorderScrollJob.value?.cancel()
            reorderScrollJob.value = coroutineScope.launch {
                // The job stops when the list has no laid-out items, and the target is clamped to
                // the item count.
                val total = xmbState.layoutInfo.totalItemsCount
                if (total <= 0) return@launch
                val targetIndex = nextIndex.coerceIn(0, total - 1)
                // A first press animates the item to the viewport center, while held repeats jump
                // straight to it so scrolling keeps up.
                if (repeatCount <= 0) animateListItemToViewportCenter(xmbState, targetIndex)
                else xmbState.scrollToItem(targetIndex, 0)
                // Any exception from requestFocus is discarded, so the scroll result stands even
                // when no requester can take focus.
                runCatching { focusRequesters[nextKey]?.requestFocus() }
            }
            return true
        }

        // Every KeyDown that reaches this point is consumed with no action.
        return true
    }
}
